package com.elsator.ui.streaming;

import android.app.Activity;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

/**
 * Listener whose work is chosen by kind; kind 1 is the series details screen's Cast state
 * listener: once a Cast device is around, the screen rebuilds its menu, as it does on each Cast
 * session change. Kind 0 is the live details screen's answer to removing a channel from the
 * online favourites (an rx Action): the user is told.
 */
public final class CastStateListener2 implements CastStateListener, io.reactivex.rxjava3.functions.Action {
    public final Object target;
    public final int kind;

    public CastStateListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCastStateChanged(int state) {
        if (kind == 1 && state != CastState.NO_DEVICES_AVAILABLE) {
            ((Activity) target).invalidateOptionsMenu();
        }
    }

    @Override
    public void run() {
        if (kind == 0) {
            android.widget.Toast.makeText((Activity) target, "Removed From Watchlist", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
