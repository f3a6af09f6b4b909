/*
 * Click listener that opens the episode's video at selectedStreamSourceId through
 * AppUtils.openStream, using the row's outer context, and then hides the ad dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.Episode;
import model2.StreamSource;

public final class SourceClickListener implements View.OnClickListener {
    public final Dialog adDialog;
    public final Episode episodeGroup;
    public final int selectedStreamSourceId;
    public final SerieDetailsFragment.PlayerHolder playerHolder;

    public SourceClickListener(int i, Dialog dialog, SerieDetailsFragment.PlayerHolder playerHolder, Episode episode) {
        this.playerHolder = playerHolder;
        this.episodeGroup = episode;
        this.selectedStreamSourceId = i;
        this.adDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // selectedStreamSourceId must be a valid index into the episode's videos.
        AppUtils.openStream(this.playerHolder.outer.context, this.episodeGroup.getVideos().get(this.selectedStreamSourceId).getLink(), this.episodeGroup);
        // Hidden, not dismissed, so the same dialog object can be shown again.
        this.adDialog.hide();
    }
}
