package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import inject.Provider;
import inject.Provider2;

import app.prefs.AppSettings;

/**
 * Creates a StreamingDetailViewModel on each get call. Building one also sets up its stored-item
 * stream.
 */
public final class StreamingDetailViewModel_Factory implements Provider {
  public final Provider2<ItemManager> repositoryProvider;

  public final Provider2<AppSettings> userProfileProvider;

  public StreamingDetailViewModel_Factory(Provider2<ItemManager> repositoryProvider,
      Provider2<AppSettings> userProfileProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the constructor: the repository first, then the user profile.
    return new StreamingDetailViewModel(repositoryProvider.get(), userProfileProvider.get());
  }
}
