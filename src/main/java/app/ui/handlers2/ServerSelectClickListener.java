/*
 * Holds one quality tile's choice in a server-picker dialog. On click, it hands the url of the
 * QualityOption at index to SerieDetailsActivity.launchPlayerWithSource with the video, series
 * details and source. The activity is reached through holder.host.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util4.QualityOption;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

import java.util.ArrayList;

/**
 * Click listener for a quality tile inside the server-picker dialog.
 * Starts the player with the selected quality and hides the dialog.
 */
public final class ServerSelectClickListener implements View.OnClickListener {

    public final SourceLoadCallback holder;
    public final Dialog dialog;
    public final SerieItem video;
    public final ArrayList qualities;
    public final SerieResponse details;
    public final int index;
    public final MediaTitle source;

    public ServerSelectClickListener(SourceLoadCallback holder, ArrayList qualities, int index,
                                     SerieItem video, SerieResponse details, MediaTitle source,
                                     Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
        this.video = video;
        this.qualities = qualities;
        this.details = details;
        this.index = index;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        // index is fixed when the tile is built, so each tile needs its own listener; an index
        // past the list end throws IndexOutOfBoundsException.
        SerieDetailsActivity.launchPlayerWithSource(holder.host.activity, ((QualityOption) qualities.get(index)).url, video, details, source);
        // Runs only after the launch call returns, so an exception there leaves the dialog
        // showing.
        dialog.hide();
    }
}
