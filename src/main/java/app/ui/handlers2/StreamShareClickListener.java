/*
 * Shares the episode's first stream URL, passing the holder's context and settings manager to
 * AppUtils.shareStream, then hides the dialog. The holder is reached through owner.parent.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.Episode;
import settings.AppSettings2;

import java.util.ArrayList;

public final class StreamShareClickListener implements View.OnClickListener {
    public final Episode stream;
    public final ArrayList streams;
    public final StreamSourceCallback owner;
    public final Dialog dialog;

    public StreamShareClickListener(StreamSourceCallback owner, ArrayList streams, Episode stream, Dialog dialog) {
        this.owner = owner;
        this.streams = streams;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlaybackController.PlayerHolder holder = this.owner.parent;
        Context context = holder.owner.context;
        // Only the first QualityOption is shared. An empty list throws here, before the share call
        // and before hide.
        String link = ((QualityOption) this.streams.get(0)).url;
        // The settings manager is handed on unchanged, alongside the link and the episode.
        AppSettings2 settings = holder.owner.settingsManager;
        AppUtils.shareStream(context, link, this.stream, settings);
        this.dialog.hide();
    }
}
