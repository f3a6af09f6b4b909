/*
 * Web-casts the stream at the stored index when its chooser option is tapped, then hides the
 * chooser dialog. The episode handed along is always the first one of the series item, and the
 * adapter's context and preferences come through the parent's reward handler.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;
import responses.SerieResponse;

import java.util.ArrayList;

/**
 * OnClickListener that web-casts the selected stream
 */
public final class ServerStreamClickListener implements View.OnClickListener {
    public final QualityCallbackHolder parent;
    public final ArrayList streams;
    /**
     * Index into streams of the quality picked earlier, not an episode number.
     */
    public final int position;
    public final SerieResponse item;
    public final Dialog dialog;

    public ServerStreamClickListener(QualityCallbackHolder parent, ArrayList streams, int position, SerieResponse item, Dialog dialog) {
        this.parent = parent;
        this.streams = streams;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MovieListAdapter.RewardHandler handler = parent.holder.rewardHandler;
        String videoUrl = ((QualityOption) streams.get(position)).url;
        // The first episode is taken, whatever stream was chosen.
        Episode episode = (Episode) item.getEpisodes().get(0);

        AppUtils.startWebCast(handler.adapter.context, videoUrl, episode, handler.adapter.prefs);
        // hide() keeps the dialog object rather than dismissing it.
        dialog.hide();
    }
}
