/*
 * Each get call first calls the provider's get, discarding its value, then returns a new
 * RegisterViewModel, whose constructor takes no arguments.
 */
package com.elsator.ui.viewmodels;

import app.catalog.AppModule;
import app.catalog.ConfigHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory {
  public final Provider<ConfigHolder> provider;

  public RegisterViewModel_Factory(AppModule provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    provider.get();
    return new RegisterViewModel();
  }
}
