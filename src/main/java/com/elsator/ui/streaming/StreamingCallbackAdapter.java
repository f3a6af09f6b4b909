package com.elsator.ui.streaming;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import eg.Action;
import eg.RefreshListener;
import kf.ErrorCallback;
import l2.ListenerRegistry;
import q2.PlaybackListener;
import app.player.intents.DownloadListAdapter;
import app.home.CastSessionHandler;
import za.FavoriteState;

import java.util.List;

/**
 * Implements several single-method callbacks; each method assumes the target type that matches the
 * way this instance was built.
 */
public final class StreamingCallbackAdapter implements IntroductoryOverlay.OnOverlayDismissedListener, RefreshListener, ListenerRegistry.Event, ErrorCallback, Action {
    public final int kind;
    public final Object target;

    public StreamingCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void a() {
        ((StreamingetailsActivity) this.target).introOverlay = null;
    }

    @Override
    public void run() {
        CastSessionHandler castSessionHandler = ((CastSessionHandler.EpisodeHolder) this.target).this$0;
        castSessionHandler.callback.onItemAction(castSessionHandler.currentItem);
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 posts the favorite state to its LiveData; every other kind treats the value as
        // the adapter's new item list.
        switch (this.kind) {
            case 1:
                ((androidx.lifecycle.w_2) this.target).i((FavoriteState) obj);
                return;
            default:
                ((DownloadListAdapter) this.target).setItems((List) obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * Builds kind 2; eventInfo is ignored, and invoke only null-checks each listener through
     * getClass().
     */
    public StreamingCallbackAdapter(PlaybackListener.EventInfo eventInfo, List list) {
        this.kind = 2;
        this.target = list;
    }
}
