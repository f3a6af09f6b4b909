package fragments;

import app.ui.home.HomeFragment;
import app.ui.home.RestartAppCallback;

/**
 * The answer to a PayPal subscriber's deletion from the Home drawer: as RestartAppCallback (toast, then the splash
 * screen; an error is toasted).
 */
public final class PaypalDeletionObserver extends app.rx.DelegatingObserver {
    public PaypalDeletionObserver(HomeFragment fragment) {
        super(new RestartAppCallback(fragment));
    }
}
