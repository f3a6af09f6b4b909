/*
 * Handles a tap in CastStreamCallback's quality picker. The tapped index selects a QualityOption.
 * Its url is cast to the session when one is connected, otherwise it is played on the device
 * through the row's RewardHandler.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;

/** The picked quality of CastStreamCallback's picker: cast when a session is connected, else played. */
public final class CastStreamChoiceListener implements DialogInterface.OnClickListener {
    public final CastStreamCallback callback;
    public final CastSession session;
    /**
     * Untyped list of QualityOption; the picker's which indexes it.
     */
    public final ArrayList streams;
    public final MediaTitle source;
    public final int position;
    /**
     * History entry of the title, passed only to playStream.
     */
    public final SerieItem target;

    public CastStreamChoiceListener(CastStreamCallback callback, CastSession session, ArrayList streams, MediaTitle source, int position, SerieItem target) {
        this.callback = callback;
        this.session = session;
        this.streams = streams;
        this.source = source;
        this.position = position;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieListAdapter.RewardHandler handler = callback.holder.rewardHandler;
        String url = ((QualityOption) streams.get(which)).url;
        // The session is checked at tap time, so a null or disconnected session falls back to
        // local play.
        if (session != null && session.isConnected()) {
            MovieListAdapter.RewardHandler.castStream(handler, session, url, source);
        } else {
            MovieListAdapter.RewardHandler.playStream(handler, source, position, target, url);
        }
    }
}
