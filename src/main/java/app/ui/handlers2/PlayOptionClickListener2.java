package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

/**
 * The built-in player button of the series player chooser (StreamSelectListener): the chosen
 * quality plays in the app's player, as the chooser's direct launch does, and the sheet is hidden.
 */
public final class PlayOptionClickListener2 implements View.OnClickListener {
    public final SourceLoadCallback host;
    public final ArrayList qualities;
    public final int choiceIndex;
    public final SerieItem serieItem;
    public final SerieResponse response;
    public final MediaTitle title;
    public final Dialog dialog;

    public PlayOptionClickListener2(SourceLoadCallback host, ArrayList qualities, int choiceIndex, SerieItem serieItem,
                                    SerieResponse response, MediaTitle title, Dialog dialog) {
        this.host = host;
        this.qualities = qualities;
        this.choiceIndex = choiceIndex;
        this.serieItem = serieItem;
        this.response = response;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SerieDetailsActivity activity = host.controller.activity;
        SerieDetailsActivity.launchPlayerWithSource(activity, ((QualityOption) qualities.get(choiceIndex)).url, serieItem, response, title);
        // hide() keeps the sheet attached, as the other player buttons do.
        dialog.hide();
    }
}
