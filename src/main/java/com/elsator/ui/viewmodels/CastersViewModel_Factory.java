/*
 * Dagger factory whose get builds a new CastersViewModel on every call from the item manager
 * provider.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastersViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public CastersViewModel_Factory(Provider<ItemManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new CastersViewModel(repositoryProvider.get());
  }
}
