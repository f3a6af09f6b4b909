package app.ui.common;

import androidx.lifecycle.Observer;

import api.model.FavoriteState;
import app.playback.ObserverDispatcher;
import app.ui.home.HomeFragment;

/**
 * The Home drawer's answer to the expiration check of a premium account with no payment method
 * stored (EpisodeViewBinder): an expired subscription is cancelled on the server, and its answer
 * ends the session as ExpiryObserver's does (ObserverDispatcher kind 1). kind is the case number
 * the caller passes.
 */
public final class DefaultPaymentObserver implements Observer<Object> {
    public final HomeFragment fragment;
    public final int kind;

    public DefaultPaymentObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FavoriteState state = (FavoriteState) value;
        if (state == null || !"expired".equals(state.getSubscription())) {
            return;
        }
        fragment.billing.refreshExpiry();
        fragment.billing.expiryData.observe(fragment.requireActivity(), new ObserverDispatcher(fragment, 1));
    }
}
