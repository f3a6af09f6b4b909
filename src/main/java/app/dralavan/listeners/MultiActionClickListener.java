/*
 * One click handler class serves three dialog buttons, with the action picked by `mode` and the
 * untyped fields read differently per mode. Mode 0 launches the in-app player for an anime from
 * its stream host. Mode 1 sends a stream URL with request headers to an external video app chosen
 * by package, and falls back to that app's store listing. Any other mode opens the series dialog
 * with the first quality option's URL. Every branch hides the dialog at the end.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeStreamHost;

import java.util.ArrayList;

import c0.MarketLinkOpener;
import app.stream2.MediaSource;
import media.DownloadEntity;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;
import app.util2.AppUtils;
import app.player.intents.PlaybackOwner;
import app.util4.QualityOption;
import app.home.QualityDialogListener;
import app.home.ServerResolveCallback;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Meaning depends on mode: AnimeStreamHost for 0, PlaybackOwner for 1, QualityDialogListener
     * otherwise.
     */
    public final Object target;
    /**
     * For mode 0 the SerieItem, for 1 the URL string, otherwise the list of QualityOption.
     */
    public final Object argument1;
    /**
     * For mode 0 the SerieResponse, for 1 the DownloadEntity supplying title and poster, otherwise
     * the MediaSource.
     */
    public final Object argument2;
    /**
     * For mode 0 the MediaTitle, for 1 the Context used to start activities, otherwise the
     * MediaTitle.
     */
    public final Object argument3;
    public final Dialog dialog;

    /**
     * The parameter names do not fit every mode; values are stored in order as target, argument1,
     * argument2 and argument3, and must have the types the chosen mode casts them to.
     */
    public MultiActionClickListener(Object collectionJson, 
                                    Object view, 
                                    Object playerHost, 
                                    Object url, 
                                    Dialog dialog, 
                                    int mode) {
        this.mode = mode;
        this.target = collectionJson;
        this.argument1 = view;
        this.argument2 = playerHost;
        this.argument3 = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Launch player with anime content
                AnimeStreamHost streamHost = (AnimeStreamHost) this.target;
                SerieItem serieItem = (SerieItem) this.argument1;
                SerieResponse serieResponse = (SerieResponse) this.argument2;
                MediaTitle mediaTitle = (MediaTitle) this.argument3;
                
                AnimeDetailsActivity activity = streamHost.activity;
                AnimeDetailsActivity.launchPlayer(activity, serieItem, serieResponse, mediaTitle);
                this.dialog.hide();
                break;
            }
            case 1: {
                // Open the stream in Web Video Cast
                PlaybackOwner owner = (PlaybackOwner) this.target;
                String videoUrl = (String) this.argument1;
                DownloadEntity downloadEntity = (DownloadEntity) this.argument2;
                Context context = (Context) this.argument3;
                
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", downloadEntity.getTitle());
                intent.putExtra("poster", downloadEntity.getPosterPath());
                
                // PlayerHeaders.put receives the app settings and the header name "User-Agent" and
                // fills this bundle. The bundle is then attached under both the platform HTTP
                // headers key and a plain "headers" key.
                Bundle headers = new Bundle();
                PlayerHeaders.put(
                        owner.holder.activity.settings,
                        headers,
                        "User-Agent"
                );
                
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app with that package takes the intent;
                    // MarketLinkOpener opens the store URI instead, and the dialog is hidden
                    // either way.
                    Intent fallbackIntent = new Intent("android.intent.action.VIEW");
                    String marketUri = "market://details?id=com.instantbits.cast.webvideo";
                    MarketLinkOpener.open(marketUri, fallbackIntent, context, fallbackIntent);
                }
                this.dialog.hide();
                break;
            }
            default: {
                // Open the first quality option
                QualityDialogListener qualityListener = (QualityDialogListener) this.target;
                ArrayList<QualityOption> qualityOptions = (ArrayList<QualityOption>) this.argument1;
                MediaTitle mediaTitle = (MediaTitle) this.argument3;
                MediaSource mediaSource = (MediaSource) this.argument2;
                
                // get(0) requires a non-empty list, and only the first option is used however many
                // the list holds.
                AppUtils.showSerieDialog(
                        qualityListener.holder.adapter.context,
                        ((QualityOption) qualityOptions.get(0)).url,
                        mediaTitle,
                        mediaSource
                );
                this.dialog.hide();
                break;
            }
        }
    }

    public MultiActionClickListener(QualityDialogListener qualityListener,
                                    ArrayList qualityOptions,
                                    MediaTitle mediaTitle,
                                    MediaSource mediaSource,
                                    Dialog dialog) {
        // Fixed to 2, so onClick takes the default branch; argument2 gets the MediaSource and
        // argument3 the MediaTitle, matching the casts there.
        this.mode = 2;
        this.target = qualityListener;
        this.argument1 = qualityOptions;
        this.argument3 = mediaTitle;
        this.argument2 = mediaSource;
        this.dialog = dialog;
    }

    /** The quality dialog of a server answer: its row stands behind the QualityDialogListener. */
    public MultiActionClickListener(ServerResolveCallback callback, ArrayList qualityOptions, MediaTitle mediaTitle,
                                    MediaSource mediaSource, Dialog dialog) {
        this(new QualityDialogListener(callback), qualityOptions, mediaTitle, mediaSource, dialog);
    }
}
