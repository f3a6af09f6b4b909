/*
 * Opens the episode's first stream link through AppUtils.openLink with the player fragment's
 * context, then hides the dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.Episode;

public final class PlayFirstLinkClickListener implements View.OnClickListener {
    public final SerieDetailsFragment.PlayerHolder holder;
    public final Episode source;
    public final Dialog dialog;

    public PlayFirstLinkClickListener(SerieDetailsFragment.PlayerHolder holder, Episode source, Dialog dialog) {
        this.holder = holder;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PlaybackController f = holder.fragment;
        Episode s = source;
        // Always stream 0. An episode without streams throws, and the dialog stays shown.
        AppUtils.openLink(f.context, s.getStreams().get(0).getLink(), s);
        dialog.hide();
    }
}
