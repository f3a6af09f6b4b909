/*
 * Handles a choice in an episode's quality dialog, where the clicked position selects an entry of
 * the quality list. When a Cast session is connected, the episode is cast with that entry's URL.
 * Otherwise the fragment's player type setting picks one of two local playback paths.
 */
package app.dralavan.listeners;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import model2.Episode;
import model2.StreamSource;
import app.util4.QualityOption;

public final class CastRouteChoiceListener implements DialogInterface.OnClickListener {
    public final DetailsFragment.DetailsViewHolder.ActionHolder
            holder;
    /**
     * Stream index passed to local playback, separate from the clicked position that indexes the
     * options.
     */
    public final int index;
    public final Episode item;
    public final ArrayList options;

    public CastRouteChoiceListener(
            DetailsFragment.DetailsViewHolder.ActionHolder actionHolder, Episode episode,
            ArrayList arrayList, int i) {
        this.holder = actionHolder;
        this.item = episode;
        this.options = arrayList;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DetailsFragment.DetailsViewHolder viewHolder =
                this.holder.viewHolder;
        DetailsFragment detailsFragment = viewHolder.fragment;
        CastSession castSession =
                CastContext.getSharedInstance(detailsFragment.context)
                        .getSessionManager().getCurrentCastSession();
        Episode episode = this.item;
        ArrayList arrayList = this.options;
        // getCurrentCastSession returns null when there is no session, so a missing session and a
        // disconnected one both fall back to local play.
        if (castSession != null && castSession.isConnected()) {
            viewHolder.castEpisode(episode, castSession,
                    ((QualityOption) arrayList.get(i)).url);
        }
        else {
            DetailsFragment detailsFragment2 = viewHolder.fragment;
            // Player type 1 uses startPlayback; any other value uses playEpisode with the
            // episode's first video source, whatever the index.
            if (detailsFragment2.settings.get().getPlayerType() == 1) {
                viewHolder.startPlayback(episode, this.index,
                        ((QualityOption) arrayList.get(i)).url);
            }
            else {
                viewHolder.playEpisode(this.index,
                        ((QualityOption) arrayList.get(i)).url, episode,
                        (StreamSource) episode.getVideos().get(0));
            }
        }
    }
}
