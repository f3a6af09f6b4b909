package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import inject.Provider;
import inject.Provider2;

/**
 * Builds a new NetworksViewModel on each get call, using the ItemManager from the provider.
 */
public final class NetworksViewModel_Factory implements Provider {
  public final Provider2<ItemManager> repositoryProvider;

  public NetworksViewModel_Factory(Provider2<ItemManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new NetworksViewModel(repositoryProvider.get());
  }
}
