package app.functional;

/**
 * 执行返回布尔值的方法
 */
public interface ThrowingBooleanSupplier {

    /**
     * Gets a result.
     * @return a result
     */
    boolean getAsBoolean() throws Exception;
}
