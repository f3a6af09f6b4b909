package com.elsator.ui.base;

import androidx.lifecycle.w_2;

import com.google.android.gms.cast.framework.CastStateListener;

import common.SourceDialogHolder;

import events.ValueEvent;

import functions.Action;
import functions.RefreshListener;

import app.ui.home.HomeFragment;

import internal.Functions;
import mainthread.AndroidSchedulers;
import observers.ConsumerObserver;
import playback.PlayerHost;
import player.DetailsFragment;
import player.PlayerWrapper;
import reactive.Observable;
import request.RequestBuilder;
import schedulers.Schedulers;
import app.rx.wrappers.LiftedPublisher;

public final class BaseActivityDispatcher implements CastStateListener, RefreshListener, SourceDialogHolder.Callback, Action {
    public final int mode;
    public final Object target;

    public BaseActivityDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public BaseActivityDispatcher(RequestBuilder.Builder builder, DetailsFragment detailsFragment) {
        this.mode = 3;
        this.target = detailsFragment;
    }

    @Override
    public final void D(int i) {
        int code = BaseActivity.baseCode;
    }

    @Override
    public final void accept(Object obj) {
        ((w_2) this.target).i((ValueEvent) obj);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                PlayerHost playerHost = (PlayerHost) this.target;
                ((PlayerWrapper.Listener) obj).onInfoChanged(playerHost.info.details);
                return;
            default:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                DetailsFragment detailsFragment = (DetailsFragment) this.target;
                requestBuilder.notifyDetails(detailsFragment);
                int type = detailsFragment.type;
                return;
        }
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = (HomeFragment) this.target;
        ((Observable) ((Observable) homeFragment.apiService.api.load().compose(LiftedPublisher.EMPTY)).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread())).subscribe(new ConsumerObserver(new com.google.firebase.components.a_2(homeFragment, 4), Functions.ON_ERROR));
    }
}
