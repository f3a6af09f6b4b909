/*
 * Each get call makes a fresh SettingsViewModel and reads all three providers at that time, so the
 * object is fully usable only once get returns.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.ListProvider;
import app.catalog.ListProviderFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.prefs.AppSettings;

/**
 * Builds a SettingsViewModel and then sets its profile field. The raw Provider parameters are
 * stored in typed fields.
 */
public final class SettingsViewModel_Factory implements Factory {
  public final ListProviderFactory remoteProvider;

  public final Provider<ItemManager> repositoryProvider;

  public final Provider<AppSettings> profileProvider;

  public SettingsViewModel_Factory(ListProviderFactory remoteProvider,
      Provider repositoryProvider, Provider profileProvider) {
    this.remoteProvider = remoteProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public final Object get() {
    // remoteProvider's value is cast to ListProvider before use. The profile line below must stay
    // after construction, since loadWatchlist and loadAll read profile.
    SettingsViewModel instance = new SettingsViewModel(
        (ListProvider) remoteProvider.get(), repositoryProvider.get());
    instance.profile = profileProvider.get();
    return instance;
  }
}
