package app.function;

/**
 * A supplier variant whose get may throw checked exceptions.
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Gets a result.
     *
     * @return the result
     * @throws Throwable Exception may be thrown in the method
     */
    T get() throws Throwable;
}
