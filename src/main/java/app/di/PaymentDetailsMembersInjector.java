/*
 * Gives a PaymentDetails screen its view-model factory from the component; the cast in inject()
 * throws ClassCastException for any other target.
 */
package app.di;

import com.elsator.ui.payment.PaymentDetails;

import dagger.android.AndroidInjector;

public final class PaymentDetailsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public PaymentDetailsMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ((PaymentDetails) obj).viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
