/*
 * Plays one chosen stream of an episode through the series details fragment, then closes the
 * dialog the option was shown in.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import model2.Episode;
import model2.StreamSource;

public final class PlayOptionClickListener implements View.OnClickListener {

    public final SerieDetailsFragment presenter;
    public final Episode mediaInfo;
    public final String url;
    public final StreamSource trackEntry;
    public final Dialog dialog;

    public PlayOptionClickListener(SerieDetailsFragment presenter,
                                   Episode mediaInfo,
                                   String url,
                                   StreamSource trackEntry,
                                   Dialog dialog) {
        this.presenter = presenter;
        this.mediaInfo = mediaInfo;
        this.url = url;
        this.trackEntry = trackEntry;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fragment receives the episode, URL and selected StreamSource together; the dialog is
        // dismissed afterwards, so playStream runs while the dialog is still on screen.
        presenter.playStream(mediaInfo, url, trackEntry);
        dialog.dismiss();
    }
}
