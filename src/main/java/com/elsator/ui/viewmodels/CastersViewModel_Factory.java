package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import inject.Provider;
import inject.Provider2;

/**
 * Creates a CastersViewModel with a new instance on every get() call.
 */
public final class CastersViewModel_Factory implements Provider {
  public final Provider2<ItemManager> repositoryProvider;

  public CastersViewModel_Factory(Provider2<ItemManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    return new CastersViewModel(repositoryProvider.get());
  }
}
