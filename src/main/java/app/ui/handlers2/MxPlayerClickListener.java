package app.ui.handlers2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util4.QualityOption;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.SerieItem;

import java.util.ArrayList;

/**
 * Click listener for the "Open in MX Player" button in the quality picker
 * dialog. Fires a {@code VIEW} intent at MX Player, or opens its store
 * page when MX Player is not installed.
 */
public final class MxPlayerClickListener implements View.OnClickListener {

    public final SourceLoadCallback holder;
    public final Dialog dialog;
    public final SerieItem video;
    public final ArrayList qualities;
    public final int index;

    public MxPlayerClickListener(SourceLoadCallback holder, ArrayList qualities, int index,
                                 SerieItem video, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
        this.video = video;
        this.qualities = qualities;
        this.index = index;
    }

    /** The picked quality's row of a series episode (CastQualityPickListener's sheet); null for the series screen's chooser. */
    public StreamQualityCallback qualityOwner;
    public model2.Episode episode;

    /** MX Player button of the sheet CastQualityPickListener opens: the quality at {@code index} opens in MX Player. */
    public MxPlayerClickListener(int index, Dialog dialog, StreamQualityCallback qualityOwner, ArrayList qualities, model2.Episode episode) {
        this(null, qualities, index, null, dialog);
        this.qualityOwner = qualityOwner;
        this.episode = episode;
    }

    @Override
    public final void onClick(View v) {
        if (qualityOwner != null) {
            app.util2.AppUtils.startExternalPlayer(qualityOwner.player.fragment.context, ((QualityOption) qualities.get(index)).url, episode);
            dialog.hide();
            return;
        }
        Dialog vdp = dialog;
        SourceLoadCallback h = holder;
        SerieItem video = this.video;
        ArrayList quality = this.qualities;
        int itemPosition = this.index;
        Intent callVLC = new Intent(Intent.ACTION_VIEW);
        // The chosen option's title is parsed as the stream URI. itemPosition must be a valid
        // index into quality.
        Uri videoUri = Uri.parse(((QualityOption) quality.get(itemPosition)).url);
        callVLC.setDataAndType(videoUri, "video/*");
        // Resolution is limited to this package. If the app is missing, ActivityNotFoundException
        // is raised and handled by the catch below.
        callVLC.setPackage("com.mxtech.videoplayer.ad");
        callVLC.putExtra("title", video.getTitle());
        callVLC.putExtra("poster", video.getPosterPath());
        Bundle bundle = new Bundle();
        SerieDetailsActivity activity = h.host.activity;
        bundle.putString("User-Agent", activity.appSettings.getSettings().getUserAgent());
        // The header bundle is sent under two keys, so players that read either the standard extra
        // or "headers" find it.
        callVLC.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        callVLC.putExtra("headers", bundle);
        callVLC.putExtra("secure_uri", true);
        try {
            activity.startActivity(callVLC);
            // The dialog is hidden only when the launch succeeded.
            vdp.hide();
        } catch (ActivityNotFoundException e3) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            try {
                activity.startActivity(browserIntent);
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }
}
