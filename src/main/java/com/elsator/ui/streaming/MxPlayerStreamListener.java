/*
 * Builds a view intent for the chosen quality's url, aimed at the MX Player package, with the
 * episode's title, its poster and a header bundle, and starts it. The chooser dialog hides only
 * when that start succeeds. If no activity takes the intent, a store intent for the same package
 * is tried, and a failure there is swallowed.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.AnimeQualityCallback;

import java.util.ArrayList;

import app.dralavan.listeners.PlayerHeaders;
import app.util4.QualityOption;
import media.SerieItem;

/**
 * The MX Player button of the anime screen's player chooser: the chosen quality of the episode
 * opens in MX Player with the backend's headers; without MX Player its store page opens.
 */
public final class MxPlayerStreamListener implements View.OnClickListener {
    public final AnimeQualityCallback callback;
    public final ArrayList qualities;
    /**
     * Position in qualities of the picked option; the list must hold QualityOption items, because
     * onClick casts them.
     */
    public final int index;
    public final SerieItem episode;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerStreamListener(AnimeQualityCallback callback, ArrayList qualities, int index, SerieItem episode, Dialog dialog, int kind) {
        this.callback = callback;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsActivity activity = callback.host.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((QualityOption) qualities.get(index)).url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", episode.getTitle());
        intent.putExtra("poster", episode.getPosterPath());
        Bundle headers = new Bundle();
        PlayerHeaders.put(activity.settings, headers, "User-Agent");
        // The same bundle goes under two extra keys, the platform's HTTP headers key and a plain
        // headers key.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            activity.startActivity(intent);
            // Hiding only after startActivity keeps the chooser open when the launch fails.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
            } catch (ActivityNotFoundException ignored) {
                // Neither the player nor a store app is available.
            }
        }
    }
}
