package injection;

import dagger.android.AndroidInjector;

/**
 * The injector of a screen that has no injected fields (the payment screen): injecting it sets
 * nothing.
 */
public final class ActivityInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
    }
}
