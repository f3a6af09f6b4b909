/*
 * Sets three fields on the first-launch screen. Two come from providers on the stored
 * AppComponent, and the third is an object built directly in inject.
 */
package app.di;

import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import app.splash.LanguageSelector;
import dagger.android.AndroidInjector;

public final class FirstLaunchMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public FirstLaunchMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the first-launch screen's settings holder, preferences editor and language list.
     */
    @Override
    public final void inject(Object obj) {
        ConfiigurationFirstLaunch activity = (ConfiigurationFirstLaunch) obj;
        activity.userSession = component.settingsManagerProvider.get();
        activity.prefsEditor = component.editorProvider.get();
        // This value does not come from a provider. A new LanguageSelector is built on every
        // inject call from the component's application field.
        activity.languageAdapter = new LanguageSelector(component.application);
    }
}
