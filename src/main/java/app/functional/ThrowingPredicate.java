package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 * <p>
 * <p>This is a functional interface
 * whose functional method is {@link #test(Object)}.
 */
public interface ThrowingPredicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     *  otherwise {@code false}
     */
    boolean test(@NonNull T t) throws Exception;
}
