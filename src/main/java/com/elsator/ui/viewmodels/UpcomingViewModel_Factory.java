/*
 * Each get call builds a new UpcomingViewModel from the providers' current ItemManager and
 * AppSettings; that constructor also wraps the repository's prefs in a new AppSettings2, so every
 * instance has its own settings holder.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.prefs.AppSettings;

public final class UpcomingViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public final Provider<AppSettings> userProfileProvider;

  public UpcomingViewModel_Factory(Provider<ItemManager> repositoryProvider,
      Provider<AppSettings> userProfileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final Object get() {
    return new UpcomingViewModel(repositoryProvider.get(), userProfileProvider.get());
  }
}
