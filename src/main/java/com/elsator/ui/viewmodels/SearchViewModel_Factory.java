/*
 * Each get call returns a new SearchViewModel built around the ItemManager the provider supplies
 * at that moment.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory {
  public final Provider<ItemManager> provider;

  public SearchViewModel_Factory(Provider<ItemManager> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new SearchViewModel(provider.get());
  }
}
