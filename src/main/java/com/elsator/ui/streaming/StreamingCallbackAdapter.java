/*
 * One class implements several callback interfaces, and each method casts target to the type its
 * caller uses. Dismissing the Cast introductory overlay clears the activity's overlay reference.
 * run() removes the cast handler's media stub from the database. accept() either posts a favorite
 * state to LiveData or replaces a download adapter's items, chosen by kind.
 */
package com.elsator.ui.streaming;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.player.intents.DownloadListAdapter;
import app.home.CastSessionHandler;
import api.model.FavoriteState;

import java.util.List;

public final class StreamingCallbackAdapter implements IntroductoryOverlay.OnOverlayDismissedListener, Consumer, ListenerSet.Event, io.reactivex.functions.Consumer, Action {
    public final int kind;
    public final Object target;

    public StreamingCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onOverlayDismissed() {
        ((StreamingetailsActivity) this.target).introOverlay = null;
    }

    @Override
    public void run() {
        CastSessionHandler castSessionHandler = ((CastSessionHandler.EpisodeHolder) this.target).castSessionHandler;
        castSessionHandler.itemManager.database.removeMovie(castSessionHandler.mediaStub);
    }

    @Override
    public void accept(Object obj) {
        // Kind 1 uses postValue, which may be called from any thread and delivers on the main
        // thread; any other kind casts target to a DownloadListAdapter.
        switch (this.kind) {
            case 1:
                ((androidx.lifecycle.MutableLiveData) this.target).postValue((FavoriteState) obj);
                return;
            default:
                ((DownloadListAdapter) this.target).setItems((List) obj);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * The event time is not stored; kind is fixed at 2, and the list becomes the target.
     */
    public StreamingCallbackAdapter(AnalyticsListener.EventTime eventInfo, List list) {
        this.kind = 2;
        this.target = list;
    }
}
