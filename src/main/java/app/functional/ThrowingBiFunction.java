package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Represents a function that accepts two arguments and produces a result.
 * <p>
 * <p>This is a functional interface
 * whose functional method is {@link #apply(Object, Object)}.
 */
public interface ThrowingBiFunction<T1, T2, R> {

    /**
     * Applies this function to the given arguments.
     * @param t1    the first function argument
     * @param t2    the second function argument
     * @return the function result
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
