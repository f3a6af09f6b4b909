/*
 * Declares a no-argument action that may throw any Throwable.
 */
package app.function;

@FunctionalInterface
public interface Action {
        void run() throws Throwable;
}
