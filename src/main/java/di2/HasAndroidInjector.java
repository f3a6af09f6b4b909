package di2;

import dagger.android.DispatchingAndroidInjector;

/** Implemented by components that provide an injector for Android classes. */
public interface HasAndroidInjector {

  DispatchingAndroidInjector androidInjector();
}
