/*
 * Declares a generic interface over two type parameters with no methods.
 */
package app.function;

public interface ThrowingBiConsumer<T1, T2> {
}
