package com.elsator.ui.viewmodels;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import inject.Provider;
import inject.Provider2;

import settings.AppSettings2;

/**
 * Creates an AnimeViewModel with three injected dependencies.
 */
public final class AnimeViewModel_Factory implements Provider {
  public final Provider2<SearchRepository> repositoryProvider;

  public final Provider2<ItemManager> apiProvider;

  public final Provider2<AppSettings2> userProvider;

  public AnimeViewModel_Factory(Provider2<SearchRepository> repositoryProvider, Provider2<ItemManager> apiProvider,
      Provider2<AppSettings2> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    // Each call pulls fresh values from the providers and returns a new instance, so whether
    // instances share state depends on how the providers are scoped.
    return new AnimeViewModel(repositoryProvider.get(), apiProvider.get(), userProvider.get());
  }

}
