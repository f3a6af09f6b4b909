/*
 * Builds a new NetworksViewModel on each get call, taking the ItemManager from the provider at
 * that moment.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworksViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public NetworksViewModel_Factory(Provider<ItemManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new NetworksViewModel(repositoryProvider.get());
  }
}
