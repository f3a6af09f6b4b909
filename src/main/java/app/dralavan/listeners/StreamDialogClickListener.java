/*
 * On a tap, starts Alt playback of a fixed episode, URL and source, then dismisses the dialog that
 * holds the view.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import model2.Episode;
import model2.StreamSource;

public final class StreamDialogClickListener implements View.OnClickListener {
    public final StreamController controller;
    public final Episode episode;
    public final String url;
    public final StreamSource link;
    public final Dialog dialog;

    public StreamDialogClickListener(StreamController controller, Episode episode, String url, StreamSource link, Dialog dialog) {
        this.controller = controller;
        this.episode = episode;
        this.url = url;
        this.link = link;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Playback starts before the dismiss, so the dialog closes only after playStreamAlt
        // returns.
        this.controller.playStreamAlt(this.episode, this.url, this.link);
        this.dialog.dismiss();
    }
}
