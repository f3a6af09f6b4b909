/*
 * Builds a fresh PlayerViewModel on each get call, reading both providers at that time; the
 * ItemManager becomes repository and the SearchRepository becomes config, in that constructor
 * order.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public final Provider<SearchRepository> configProvider;

  public PlayerViewModel_Factory(Provider<ItemManager> repositoryProvider,
      Provider<SearchRepository> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new PlayerViewModel(repositoryProvider.get(), configProvider.get());
  }
}
