package rx.observable;

import dagger.android.HasAndroidInjector;

/**
 * A screen that hands its own injector to the fragments it shows (dagger-android's
 * HasAndroidInjector).
 */
public interface InjectorHost extends HasAndroidInjector {
}
