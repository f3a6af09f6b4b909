/*
 * Handles a click on one quality option in a player-choice dialog. It reads the URL of the option
 * at qualityIndex, starts playback through AnimeDetailsActivity.launchPlayerWithSource with the
 * series data, then hides the dialog.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeQualityCallback;

import java.util.ArrayList;

import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;
import app.util4.QualityOption;

public final class DialogActionListener implements View.OnClickListener {
    public final AnimeQualityCallback qualityCallback;
    /**
     * Raw list whose items are cast to QualityOption on click; any other element type fails there
     * with a ClassCastException.
     */
    public final ArrayList qualityOptions;
    /**
     * Must be a valid index into qualityOptions when the click arrives.
     */
    public final int qualityIndex;
    public final SerieItem serieItem;
    public final SerieResponse serieResponse;
    public final MediaTitle mediaTitle;
    public final Dialog dialog;

    public DialogActionListener(AnimeQualityCallback qualityCallback, 
                                ArrayList<QualityOption> qualityOptions, 
                                int qualityIndex, 
                                SerieItem serieItem, 
                                SerieResponse serieResponse, 
                                MediaTitle mediaTitle, 
                                Dialog dialog) {
        this.qualityCallback = qualityCallback;
        this.qualityOptions = qualityOptions;
        this.qualityIndex = qualityIndex;
        this.serieItem = serieItem;
        this.serieResponse = serieResponse;
        this.mediaTitle = mediaTitle;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnimeDetailsActivity activity = qualityCallback.host.activity;
        String streamUrl = ((QualityOption) qualityOptions.get(qualityIndex)).url;
        
        AnimeDetailsActivity.launchPlayerWithSource(
                activity, streamUrl, serieItem, serieResponse, mediaTitle);
        
        // hide() keeps the dialog object rather than dismissing it, and it runs only if the launch
        // call returns without throwing.
        dialog.hide();
    }
}
