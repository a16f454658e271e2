package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Represents a function that accepts one argument and produces a result.
 * This is a functional interface whose functional method is {@link #apply(Object)}.
 */
public interface ThrowingFunction<T, R> {

    /**
     * Applies this function to the given argument.
     * @param t  the function argument
     * @return the function result
     */
    R apply(@NonNull T t) throws Exception;
}
