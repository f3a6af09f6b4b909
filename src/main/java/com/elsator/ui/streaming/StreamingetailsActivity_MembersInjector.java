/*
 * Dagger members injector for StreamingetailsActivity, holding seven providers. injectMembers
 * calls get() on each provider in a fixed order: factory, preferences, AppSettings2, ConfigHolder,
 * ItemManager, app.prefs.AppSettings, AdManager. It assigns each result to the activity's matching
 * field through a public static helper, so any single field can also be set by calling its helper
 * directly.
 */
package com.elsator.ui.streaming;

/**
 * Injects the channel screen: its factory, preferences, settings holders, repositories and ad controller.
 */
public final class StreamingetailsActivity_MembersInjector implements dagger.MembersInjector<StreamingetailsActivity> {

  public final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public final javax.inject.Provider<android.content.SharedPreferences> preferencesProvider;

  public final javax.inject.Provider<settings.AppSettings2> appSettingsProvider;

  public final javax.inject.Provider<app.catalog.ConfigHolder> navigatorProvider;

  public final javax.inject.Provider<app.catalog.ItemManager> linkResolverProvider;

  public final javax.inject.Provider<app.prefs.AppSettings> consentStatusProvider;

  public final javax.inject.Provider<settings.AdManager> adControllerProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public StreamingetailsActivity_MembersInjector(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<android.content.SharedPreferences> preferencesProvider, javax.inject.Provider<settings.AppSettings2> appSettingsProvider, javax.inject.Provider<app.catalog.ConfigHolder> navigatorProvider, javax.inject.Provider<app.catalog.ItemManager> linkResolverProvider, javax.inject.Provider<app.prefs.AppSettings> consentStatusProvider, javax.inject.Provider<settings.AdManager> adControllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.navigatorProvider = navigatorProvider;
    this.linkResolverProvider = linkResolverProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.adControllerProvider = adControllerProvider;
  }

  /** Sets the channel screen's factory, preferences, settings holders, repositories and ad controller. */
  @Override
  public void injectMembers(StreamingetailsActivity instance) {
    // get() is called once per field on every injection, so a provider without a scope yields a
    // new object for each activity instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // If any get() throws, the fields later in this sequence stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLinkResolver(instance, linkResolverProvider.get());
    injectConsentStatus(instance, consentStatusProvider.get());
    injectAdController(instance, adControllerProvider.get());
  }

  public static void injectViewModelFactory(StreamingetailsActivity instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(StreamingetailsActivity instance, android.content.SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppSettings(StreamingetailsActivity instance, settings.AppSettings2 appSettings) {
    // This holds settings.AppSettings2, which is a different type from the app.prefs.AppSettings
    // that injectConsentStatus writes.
    instance.appSettings = appSettings;
  }

  public static void injectNavigator(StreamingetailsActivity instance, app.catalog.ConfigHolder navigator) {
    // The field names do not follow the types: navigator receives a ConfigHolder, linkResolver an
    // ItemManager, and consentStatus an app.prefs.AppSettings.
    instance.navigator = navigator;
  }

  public static void injectLinkResolver(StreamingetailsActivity instance, app.catalog.ItemManager linkResolver) {
    instance.linkResolver = linkResolver;
  }

  public static void injectConsentStatus(StreamingetailsActivity instance, app.prefs.AppSettings consentStatus) {
    instance.consentStatus = consentStatus;
  }

  public static void injectAdController(StreamingetailsActivity instance, settings.AdManager adController) {
    // The last assignment in the sequence, so the ad controller is set only after every other
    // field.
    instance.adController = adController;
  }
}
