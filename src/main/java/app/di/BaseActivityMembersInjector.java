package app.di;

import com.elsator.ui.base.BaseActivity;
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
        BaseActivity activity = (BaseActivity) obj;
        activity.settingsManager = component.settingsManagerProvider.get();
        activity.sharedPreferences = component.sharedPreferencesProvider.get();
        activity.networkChangeReceiver = component.networkChangeReceiverProvider.get();
    }
}
