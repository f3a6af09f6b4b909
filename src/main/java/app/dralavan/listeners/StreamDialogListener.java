/*
 * Reacts to a pick in the list of resolved quality options, where `which` indexes qualityOptions
 * rather than the episode's streams. When the player choice preference is 1, it opens a bottom
 * dialog with four options, including a web cast option. Each option gets the same callback,
 * option list, index and series item. Otherwise it plays the chosen option's URL through
 * AnimeDetailsActivity.launchPlayerWithSource.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeQualityCallback;
import com.elsator.ui.streaming.MxPlayerStreamListener;

import java.util.ArrayList;

import windows.WindowUtils;
import settings.ui.DismissDialogListener;
import media.MediaTitle;
import media.SerieItem;
import app.listeners.ExternalPlayerListener;
import app.listeners.VlcPlayerListener;
import responses.SerieResponse;
import app.util4.QualityOption;

public final class StreamDialogListener implements DialogInterface.OnClickListener {
    public final AnimeQualityCallback qualityCallback;
    /**
     * Raw list read as QualityOption items on the direct launch path and by DialogActionListener.
     */
    public final ArrayList qualityOptions;
    public final SerieItem serieItem;
    public final SerieResponse serieResponse;
    public final MediaTitle mediaTitle;

    public StreamDialogListener(AnimeQualityCallback qualityCallback, 
                               ArrayList<QualityOption> qualityOptions, 
                               SerieItem serieItem, 
                               SerieResponse serieResponse, 
                               MediaTitle mediaTitle) {
        this.qualityCallback = qualityCallback;
        this.qualityOptions = qualityOptions;
        this.serieItem = serieItem;
        this.serieResponse = serieResponse;
        this.mediaTitle = mediaTitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnimeQualityCallback callback = qualityCallback;
        AnimeDetailsActivity activity = callback.host.activity;
        int playerChoice = activity.settings.getPreferences().getPlayerChoice();
        ArrayList qualityOptions = this.qualityOptions;
        SerieItem serieItem = this.serieItem;
        SerieResponse serieResponse = this.serieResponse;
        MediaTitle mediaTitle = this.mediaTitle;

        // Any value other than 1 skips the chooser and plays the picked option directly.
        if (playerChoice == 1) {
            // Show player choice dialog
            final Dialog dialog2 = new Dialog(activity);
            dialog2.requestWindowFeature(1);
            dialog2.setContentView(R.layout.dialog_bottom_stream);
            // Not cancelable, so the sheet closes only through its close button or a handler that
            // hides it.
            dialog2.setCancelable(false);

            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog2.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.setupWindow(dialog2, params);
            // Assigned after WindowUtils.setupWindow, so these win over any values it set in the
            // same fields; they take effect through setAttributes after show().
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            LinearLayout mx = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            LinearLayout easy = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = (LinearLayout) dialog2.findViewById(R.id.webCast);

            // Only the cast option is built without dialog2; the other three receive it.
            cast.setOnClickListener(new ExternalPlayerListener(callback, qualityOptions, which, serieItem, 1));
            vlc.setOnClickListener(new VlcPlayerListener(callback, qualityOptions, which, serieItem, dialog2, 1));
            mx.setOnClickListener(new MxPlayerStreamListener(callback, qualityOptions, which, serieItem, dialog2, 1));
            // DialogActionListener uses which as its qualityIndex, so the in-app option plays the
            // same option the user picked in the list.
            easy.setOnClickListener(new DialogActionListener(callback, qualityOptions, which, serieItem, serieResponse, mediaTitle, dialog2));

            dialog2.show();
            dialog2.getWindow().setAttributes(params);
            dialog2.findViewById(R.id.bt_close)
                   .setOnClickListener(new DismissDialogListener(dialog2, 4));
            dialog2.show();
            dialog2.getWindow().setAttributes(params);
        } else {
            // Launch player directly with selected quality
            AnimeDetailsActivity.launchPlayerWithSource(
                    activity, ((QualityOption) qualityOptions.get(which)).url, serieItem, serieResponse, mediaTitle);
        }
    }
}
