/*
 * Dagger members injector for DiscoverFragment. It keeps one Provider per injected field;
 * injectMembers asks each provider for a value and assigns it through the matching static setter.
 * The static setters can also be called alone to set a single field. Providers are asked on every
 * injection, so the bindings decide whether fragments share the same instances.
 */
package com.elsator.ui.search;

/**
 * Injects the Search tab: the view-model factory, settings, repository and row presenter.
 */
public final class DiscoverFragment_MembersInjector implements dagger.MembersInjector<DiscoverFragment> {

  public final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public final javax.inject.Provider<settings.AppSettings2> appSettingsProvider;

  public final javax.inject.Provider<app.catalog.ItemManager> movieRepositoryProvider;

  public final javax.inject.Provider<app.home.ItemsPresenter> animatorProvider;

  /**
   * Only stores the providers; no values are requested until injectMembers runs.
   */
  public DiscoverFragment_MembersInjector(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<settings.AppSettings2> appSettingsProvider, javax.inject.Provider<app.catalog.ItemManager> movieRepositoryProvider, javax.inject.Provider<app.home.ItemsPresenter> animatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.animatorProvider = animatorProvider;
  }

  /** Sets the Search tab's factory, settings, repository and row presenter. */
  @Override
  public void injectMembers(DiscoverFragment instance) {
    // Plain field assignments, so the target fields must not be private; they are reached from
    // this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectMovieRepository(instance, movieRepositoryProvider.get());
    injectAnimator(instance, animatorProvider.get());
  }

  /**
   * Overwrites the current value; a null argument leaves the field null.
   */
  public static void injectViewModelFactory(DiscoverFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppSettings(DiscoverFragment instance, settings.AppSettings2 appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectMovieRepository(DiscoverFragment instance, app.catalog.ItemManager movieRepository) {
    instance.movieRepository = movieRepository;
  }

  /**
   * The ItemsPresenter is stored in the fragment's field named animator.
   */
  public static void injectAnimator(DiscoverFragment instance, app.home.ItemsPresenter animator) {
    instance.animator = animator;
  }
}
