/*
 * One factory class serves two targets, chosen by the id fixed at construction.
 */
package app.di;

import com.elsator.ui.devices.UserDevicesManagement;

import java.util.Objects;

import app.dralavan.listeners.PaymentSettingsFragment;
import app.profiles.MainCallback;
import dagger.android.AndroidInjector;

public final class SwitchInjectorFactory implements AndroidInjector.Factory {
    public final int id;
    public final AppComponent component;

    public SwitchInjectorFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // An id of 0 expects a PaymentSettingsFragment and returns a
        // PaymentSettingsMembersInjector. Every other id, such as 1 or -5, expects a
        // UserDevicesManagement and returns a MainCallback with argument 2. A target of the wrong
        // class throws ClassCastException.
        switch(this.id) {
            case 0:
                Objects.requireNonNull((PaymentSettingsFragment) obj);
                return new PaymentSettingsMembersInjector(component);
            default:
                Objects.requireNonNull((UserDevicesManagement) obj);
                return new MainCallback(component, 2);
        }
    }
}
