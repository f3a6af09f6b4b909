package fragments;

import app.ui.home.HomeFragment;
import app.ui.home.RestartAppCallback;

/**
 * The answer to a Stripe subscriber's deletion from the Home drawer: as RestartAppCallback (toast, then the splash
 * screen; an error is toasted).
 */
public final class StripeDeletionObserver extends app.rx.DelegatingObserver {
    public StripeDeletionObserver(HomeFragment fragment) {
        super(new RestartAppCallback(fragment));
    }
}
