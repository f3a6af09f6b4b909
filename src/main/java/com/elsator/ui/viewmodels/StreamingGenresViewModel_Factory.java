/*
 * Each get call builds a new StreamingGenresViewModel around the ItemManager the provider gives at
 * that moment; no instance is cached here.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamingGenresViewModel_Factory implements Factory {
  public final Provider<ItemManager> provider;

  public StreamingGenresViewModel_Factory(Provider<ItemManager> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new StreamingGenresViewModel(provider.get());
  }
}
