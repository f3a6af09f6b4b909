/*
 * Dagger members injector for StreamingFragment. injectMembers takes a ViewModelProvider.Factory
 * from its provider on each call and writes it into the fragment's viewModelFactory field through
 * the static helper, which can also be called directly with a factory already in hand.
 */
package com.elsator.ui.streaming;

/**
 * Injects the Live tab: its view-model factory.
 */
public final class StreamingFragment_MembersInjector implements dagger.MembersInjector<StreamingFragment> {

  public final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public StreamingFragment_MembersInjector(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /** Sets the Live tab's view-model factory. */
  @Override
  public void injectMembers(StreamingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StreamingFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
