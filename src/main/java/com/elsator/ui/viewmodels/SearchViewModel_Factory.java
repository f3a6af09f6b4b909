package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import inject.Provider;
import inject.Provider2;

/**
 * Builds a new SearchViewModel on each get call from the ItemManager provider.
 */
public final class SearchViewModel_Factory implements Provider {
  public final Provider2<ItemManager> provider;

  public SearchViewModel_Factory(Provider2<ItemManager> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new SearchViewModel(provider.get());
  }
}
