package app.functional;

import io.reactivex.annotations.NonNull;

/**
 * Represents a predicate (boolean-valued function) of two arguments.
 */
public interface ThrowingBiPredicate<T1, T2> {

    /**
     * Evaluates this predicate on the given arguments.
     * @param t1    the first predicate input argument
     * @param t2    the second predicate input argument
     * @return {@code true} if the input arguments match the predicate,
     *  {@code false} otherwise
     */
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
