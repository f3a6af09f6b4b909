/*
 * Declares a one-argument consumer of T that may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface RefreshListener<T> {
    void accept(T obj) throws Throwable;
}
