package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.ListProvider;
import app.catalog.ListProviderFactory;

import inject.Provider;
import inject.Provider2;

import app.prefs.AppSettings;

/**
 * Builds a SettingsViewModel and then sets its profile field. The raw Provider2 parameters are
 * stored in typed fields.
 */
public final class SettingsViewModel_Factory implements Provider {
  public final ListProviderFactory remoteProvider;

  public final Provider2<ItemManager> repositoryProvider;

  public final Provider2<AppSettings> profileProvider;

  public SettingsViewModel_Factory(ListProviderFactory remoteProvider,
      Provider2 repositoryProvider, Provider2 profileProvider) {
    this.remoteProvider = remoteProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public final Object get() {
    // The remote provider returns Object, so it is cast to ListProvider here.
    SettingsViewModel instance = new SettingsViewModel(
        (ListProvider) remoteProvider.get(), repositoryProvider.get());
    // Setting this field after construction is what gives profile a value. If this step is
    // removed, profile stays null.
    instance.profile = profileProvider.get();
    return instance;
  }
}
