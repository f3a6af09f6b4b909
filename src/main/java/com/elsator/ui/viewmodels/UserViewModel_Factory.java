/*
 * Each get call returns a new, empty UserViewModel; the three injected sources are read first, but
 * nothing they return reaches the model.
 */
package com.elsator.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.catalog.AppModule;
import app.catalog.ItemManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.prefs.AppSettings;

public final class UserViewModel_Factory implements Factory {
  public final Provider<ItemManager> repositoryProvider;

  public final Provider<AppSettings> userProfileProvider;

  public final AppModule mProvider;

  public UserViewModel_Factory(Provider repositoryProvider,
      Provider userProfileProvider, AppModule provider) {
    this.mProvider = provider;
    this.repositoryProvider = repositoryProvider;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public final Object get() {
    // These three get calls run in this order on every call, so any work those sources do on get
    // happens each time a model is built.
    mProvider.get();
    repositoryProvider.get();
    userProfileProvider.get();
    UserViewModel model = new UserViewModel();
    // created but not kept
    new MutableLiveData<>();
    return model;
  }
}
