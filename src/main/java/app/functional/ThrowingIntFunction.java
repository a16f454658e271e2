package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Represents a function that accepts an integer-valued argument and produces a
 * result.  This is the {@code int}-consuming primitive specialization for
 * {@link ThrowingFunction}.
 * <p>
 * <p>This is a functional interface
 * whose functional method is {@link #apply(int)}.
 */
public interface ThrowingIntFunction<T> {

    /**
     * Applies this function to the given argument.
     * @param value the function argument
     * @return the function result
     */
    @NonNull
    T apply(int value) throws Exception;
}
