/*
 * Each get call returns a new StreamingDetailViewModel from the current ItemManager and
 * AppSettings; since that constructor wires liveData to the stored-stream query, every instance
 * gets its own LiveData over that query.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.prefs.AppSettings;

public final class StreamingDetailViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public final Provider<AppSettings> userProfileProvider;

  public StreamingDetailViewModel_Factory(Provider<ItemManager> repositoryProvider,
      Provider<AppSettings> userProfileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final Object get() {
    return new StreamingDetailViewModel(repositoryProvider.get(), userProfileProvider.get());
  }
}
