/*
 * Holds one HandlerRegistry, created when the class loads and shared by all callers.
 */
package app.registry;

import handlers.HandlerRegistry;

public final class Registry {
    public static final HandlerRegistry registry = new HandlerRegistry();
}
