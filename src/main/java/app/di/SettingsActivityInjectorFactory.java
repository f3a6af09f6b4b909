/*
 * Builds a fresh SettingsActivityMembersInjector on the held AppComponent whenever create is
 * called with a SettingsActivity; a wrong type or null stops at the cast or requireNonNull, so no
 * injector is built.
 */
package app.di;

import com.elsator.ui.settings.SettingsActivity;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class SettingsActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SettingsActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Checks for a non-null SettingsActivity before building its injector.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((SettingsActivity) obj);
        return new SettingsActivityMembersInjector(component);
    }
}
