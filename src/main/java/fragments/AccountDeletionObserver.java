package fragments;

import app.ui.home.HomeFragment;
import app.ui.home.RestartAppCallback;

/**
 * The answer to an account's (no or another payment method) deletion from the Home drawer: as RestartAppCallback (toast, then the splash
 * screen; an error is toasted).
 */
public final class AccountDeletionObserver extends app.rx.DelegatingObserver {
    public AccountDeletionObserver(HomeFragment fragment) {
        super(new RestartAppCallback(fragment));
    }
}
