package com.elsator.ui.viewmodels;

import app.catalog.AppModule;
import app.catalog.ConfigHolder;

import inject.Provider;
import inject.Provider2;

/**
 * Takes a single AppModule and stores it as the ConfigHolder provider.
 */
public final class RegisterViewModel_Factory implements Provider {
  public final Provider2<ConfigHolder> provider;

  public RegisterViewModel_Factory(AppModule provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The result is not kept, but the provider is still called once for each view model built.
    provider.get();
    return new RegisterViewModel();
  }
}
