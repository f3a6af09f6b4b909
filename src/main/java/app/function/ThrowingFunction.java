package app.function;

/**
 * A function variant whose apply may throw checked exceptions.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     * @throws Throwable Exception may be thrown in the method
     */
    R apply(T t) throws Throwable;
}
