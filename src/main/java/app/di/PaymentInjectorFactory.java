/*
 * Checks that the target is a Payment, then returns a new ActivityInjector, which needs no
 * component.
 */
package app.di;

import com.elsator.ui.payment.Payment;

import java.util.Objects;

import dagger.android.AndroidInjector;
import injection.ActivityInjector;

public final class PaymentInjectorFactory implements AndroidInjector.Factory {
    @Override
    public final AndroidInjector create(Object obj) {
        Objects.requireNonNull((Payment) obj);
        return new ActivityInjector();
    }
}
