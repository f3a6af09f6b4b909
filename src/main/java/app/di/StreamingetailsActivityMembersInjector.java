/*
 * Injects seven values into a StreamingetailsActivity, each through a static inject helper of
 * StreamingetailsActivity_MembersInjector instead of writing its fields directly. Each value comes
 * from a get() call on a different AppComponent provider, evaluated before its helper runs. The
 * helpers are called one after another with nothing passed between them, so their order does not
 * change which value lands where.
 */
package app.di;

import com.elsator.ui.streaming.StreamingetailsActivity;

import com.elsator.ui.streaming.StreamingetailsActivity_MembersInjector;
import dagger.android.AndroidInjector;

public final class StreamingetailsActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public StreamingetailsActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the injected fields of the channel screen from the component's bindings.
     */
    @Override
    public final void inject(Object obj) {
        StreamingetailsActivity screen = (StreamingetailsActivity) obj;
        StreamingetailsActivity_MembersInjector.injectViewModelFactory(screen, component.viewModelFactoryProvider.get());
        StreamingetailsActivity_MembersInjector.injectPreferences(screen, component.sharedPreferencesProvider.get());
        StreamingetailsActivity_MembersInjector.injectAppSettings(screen, component.settingsManagerProvider.get());
        StreamingetailsActivity_MembersInjector.injectNavigator(screen, component.configHolderProvider.get());
        StreamingetailsActivity_MembersInjector.injectLinkResolver(screen, component.itemManagerProvider.get());
        StreamingetailsActivity_MembersInjector.injectConsentStatus(screen, component.appSettingsProvider.get());
        StreamingetailsActivity_MembersInjector.injectAdController(screen, component.adManagerProvider.get());
    }
}
