/*
 * Dagger factory for AnimeViewModel. Its get builds a new view model from three providers, passed
 * in the constructor's order: search repository, item manager, then settings.
 */
package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

import settings.AppSettings2;

public final class AnimeViewModel_Factory implements Factory {
  public final Provider<SearchRepository> repositoryProvider;

  public final Provider<ItemManager> apiProvider;

  public final Provider<AppSettings2> userProvider;

  public AnimeViewModel_Factory(Provider<SearchRepository> repositoryProvider, Provider<ItemManager> apiProvider,
      Provider<AppSettings2> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    // Every call asks each provider again, so this factory keeps no instance between calls.
    return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), userProvider.get());
  }

}
