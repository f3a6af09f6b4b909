package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.Episode;
import model2.StreamSource;

/**
 * Opens the chosen source link of an episode and hides the ad dialog.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final Dialog val$adDialog;
    public final Episode val$episodeGroup;
    public final int val$selectedStreamSourceId;
    public final SerieDetailsFragment.PlayerHolder val$this$1;

    public SourceClickListener(int i, Dialog dialog, SerieDetailsFragment.PlayerHolder playerHolder, Episode episode) {
        this.val$this$1 = playerHolder;
        this.val$episodeGroup = episode;
        this.val$selectedStreamSourceId = i;
        this.val$adDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // val$selectedStreamSourceId must be a valid index into the episode's videos.
        AppUtils.openStream(this.val$this$1.outer.context, this.val$episodeGroup.getVideos().get(this.val$selectedStreamSourceId).getLink(), this.val$episodeGroup);
        // The dialog is hidden, not dismissed.
        this.val$adDialog.hide();
    }
}
