/*
 * Click handler for the built-in player choice in the stream dialog. It takes the quality option
 * at the stored index and launches the activity's player with that URL and with the episode,
 * playlist response and title it was built with. Then it hides the dialog.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.SnifferResultCallback;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

public final  class SourcePickClickListener implements View.OnClickListener {

    public final SnifferResultCallback owner;
    public final ArrayList sources;
    public final int index;
    public final SerieItem details;
    public final SerieResponse playlist;
    public final MediaTitle content;
    public final Dialog dialog;

    public SourcePickClickListener(SnifferResultCallback owner, ArrayList sources, int index,
                                   SerieItem details, SerieResponse playlist, MediaTitle content,
                                   Dialog dialog) {
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.details = details;
        this.playlist = playlist;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SnifferResultCallback owner = this.owner;
        // index is the position chosen in the quality list; it must be valid in sources or get
        // throws IndexOutOfBoundsException.
        QualityOption qualityOption = (QualityOption) sources.get(index);
        AnimeDetailsActivity activity = owner.detailsHolder.owner;
        // The activity comes from the owner's details holder, not from the clicked view.
        AnimeDetailsActivity.launchPlayerWithSource(activity, qualityOption.url, details,
                playlist, content);
        // hide keeps the dialog object instead of dismissing it.
        dialog.hide();
    }
}
