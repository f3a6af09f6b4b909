/*
 * Turns a LanguagesFragment into a new LanguagesFragmentMembersInjector bound to the held
 * AppComponent; an argument of another type fails at the cast with ClassCastException, while null
 * passes the cast and is rejected by requireNonNull.
 */
package app.di;

import app.browse.LanguagesFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class LanguagesFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public LanguagesFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null LanguagesFragment before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((LanguagesFragment) obj);
        return new LanguagesFragmentMembersInjector(component);
    }
}
