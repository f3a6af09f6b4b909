package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import inject.Provider;
import inject.Provider2;

/**
 * Builds a new StreamingGenresViewModel on each get call.
 */
public final class StreamingGenresViewModel_Factory implements Provider {
  public final Provider2<ItemManager> provider;

  public StreamingGenresViewModel_Factory(Provider2<ItemManager> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new StreamingGenresViewModel(provider.get());
  }
}
