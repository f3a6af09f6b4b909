package app.catalog;

import javax.inject.Provider;

/**
 * The provider of the ConfigHolder that the account view-model factories (RegisterViewModel_Factory,
 * UserViewModel_Factory) take: the graph hands in its ConfigHolder binding.
 */
public interface AppModule extends Provider<ConfigHolder> {
}
