package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import inject.Provider;
import inject.Provider2;

/**
 * Creates a PlayerViewModel on each get call. Both providers are asked for a value every time.
 */
public final class PlayerViewModel_Factory implements Provider {
  public final Provider2<ItemManager> repositoryProvider;

  public final Provider2<SearchRepository> configProvider;

  public PlayerViewModel_Factory(Provider2<ItemManager> repositoryProvider,
      Provider2<SearchRepository> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new PlayerViewModel(repositoryProvider.get(), configProvider.get());
  }
}
