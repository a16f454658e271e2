package app.functional;

/**
 * Represents an operation that accepts a single {@code long}-valued argument and
 * returns no result.  Unlike most other functional interfaces,
 * {@code ThrowingLongConsumer} is expected to operate via side-effects.
 * <p>
 * <p>This is a functional interface whose functional method is
 * {@link #accept(long)}.
 */
public interface ThrowingLongConsumer {

    /**
     * Performs this operation on the given argument.
     * @param value the input argument
     */
    void accept(long value) throws Exception;
}
