/*
 * Fills a BaseActivity's injected members. inject takes one value from each of three providers on
 * the AppComponent given to the constructor and passes it to the matching
 * BaseActivity_MembersInjector setter.
 */
package app.di;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.base.BaseActivity_MembersInjector;
import dagger.android.AndroidInjector;

public final class BaseActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public BaseActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Sets the main screen's settings holder, preferences and a new network receiver.
     */
    @Override
    public final void inject(Object obj) {
        // A wrong type fails here with ClassCastException before any member is set, so the
        // activity is never left half-injected by this method.
        BaseActivity activity = (BaseActivity) obj;
        BaseActivity_MembersInjector.injectSettingsManager(activity, component.settingsManagerProvider.get());
        BaseActivity_MembersInjector.injectSharedPreferences(activity, component.sharedPreferencesProvider.get());
        BaseActivity_MembersInjector.injectNetworkChangeReceiver(activity, component.networkChangeReceiverProvider.get());
    }
}
