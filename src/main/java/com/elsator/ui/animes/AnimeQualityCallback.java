/*
 * Handles the result of resolving an anime episode's stream into quality options. On failure it
 * shows an "Error" toast. When a list comes back, it shows a cancelable dialog of the option
 * labels whose clicks go to StreamDialogListener; otherwise it starts the player directly with the
 * first option's URL. The episode, response and title given to the constructor pass unchanged to
 * the listener or the player.
 */
package com.elsator.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

import app.dralavan.listeners.StreamDialogListener;

import resolver.LinkResolver;

public final class AnimeQualityCallback extends AnimeStreamHandler {
    public final AnimeDetailsActivity.DetailsHolder detailsHolder;
    public final SerieResponse linkRepository;
    public final SerieItem dataSource;
    public final MediaTitle animeRepository;
    /** The episode-streams holder (= detailsHolder) under the name the quality dialogs' listeners read. */
    public final AnimeDetailsActivity.DetailsHolder host;

    /**
     * The holder goes to the superclass and is also stored in both detailsHolder and host, so all
     * three refer to the same object.
     */
    public AnimeQualityCallback(AnimeDetailsActivity.DetailsHolder detailsHolder, SerieItem dataSource, MediaTitle animeRepository, SerieResponse linkRepository) {
        super(detailsHolder);
        this.detailsHolder = detailsHolder;
        this.host = detailsHolder;
        this.dataSource = dataSource;
        this.linkRepository = linkRepository;
        this.animeRepository = animeRepository;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(detailsHolder.activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(final ArrayList<QualityOption> options, boolean isResultLists) {
        AnimeDetailsActivity activity = detailsHolder.activity;
        // The flag chooses the path: true lets the user pick a quality, and false plays at once.
        if (isResultLists) {
            if (options != null) {
                // Labels are copied in option order, so the index the dialog reports on a click
                // matches the position in options. For example, three options give a three-item
                // dialog whose item 2 is options.get(2).
                final CharSequence[] arrayList = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    arrayList[i] = options.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(arrayList, new StreamDialogListener(this, options, dataSource, linkRepository, animeRepository));
                builder.show();
            } else {
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Direct mode reads index 0 without checks, so options must be non-null with at least
            // one entry. Only that first URL is played and logged.
            String url = options.get(0).url;
            AnimeDetailsActivity.launchPlayerWithSource(activity, url, dataSource, linkRepository, animeRepository);
            timber.log.Timber.i("URL IS :%s", url);
        }
    }
}
