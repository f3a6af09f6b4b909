/*
 * Adapts several callback interfaces to one small object whose target is cast differently in each
 * method. Only invoke reads mode. In invoke, mode 2 forwards a Player's tracks, and any other mode
 * notifies a RequestBuilder argument about the DetailsFragment target. accept posts to a
 * MutableLiveData target, and run sets up a HomeFragment target, both regardless of mode.
 */
package com.elsator.ui.base;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.framework.CastStateListener;

import androidx.media3.common.util.ListenerSet;


import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import app.ui.home.HomeFragment;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import androidx.media3.common.Player;
import player.DetailsFragment;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import io.reactivex.rxjava3.core.Observable;
import request.RequestBuilder;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.rx.wrappers.LiftedPublisher;

public final class BaseActivityDispatcher implements CastStateListener, Consumer, ListenerSet.Event, Action {
    /**
     * Only invoke reads this: 2 means target is a Player, and any other value means target is a
     * DetailsFragment.
     */
    public final int mode;
    public final Object target;

    public BaseActivityDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The builder is not stored. Mode 3 sends invoke to its default branch, so the RequestBuilder
     * arrives later as invoke's argument.
     */
    public BaseActivityDispatcher(RequestBuilder.Builder builder, DetailsFragment detailsFragment) {
        this.mode = 3;
        this.target = detailsFragment;
    }

    @Override
    public final void onCastStateChanged(int i) {
        int code = BaseActivity.baseCode;
    }

    /**
     * Uses postValue rather than setValue, so this may run off the main thread, as Rx consumers
     * often do.
     */
    @Override
    public final void accept(Object obj) {
        ((MutableLiveData) this.target).postValue(obj);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                // Hands the player's current tracks to each listener that ListenerSet passes in.
                Player playerHost = (Player) this.target;
                ((Player.Listener) obj).onTracksChanged(playerHost.getCurrentTracks());
                return;
            default:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                requestBuilder.notifyDetails(detailsFragment);
                int type = detailsFragment.type;
                return;
        }
    }

    /**
     * Requires target to be a HomeFragment, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        homeFragment.setupHomeContent();
    }
}
