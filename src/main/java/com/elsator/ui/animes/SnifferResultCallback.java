/*
 * Receives the quality options a LinkResolver produces for an anime stream and turns them into
 * either a choice dialog or immediate playback. It implements the callback interface directly. It
 * takes the episode and title from the holder's dataSource and animeRepository fields rather than
 * storing its own. List results open a dialog whose clicks go to StreamChoiceClickListener2, and a
 * single result plays the first option's URL.
 */
package com.elsator.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;

import java.util.ArrayList;

import app.util4.QualityOption;
import responses.SerieResponse;

import app.dralavan.listeners.StreamChoiceClickListener2;

import resolver.LinkResolver;

public final class SnifferResultCallback implements LinkResolver.QualityCallback {
    public final SerieResponse linkRepository;
    public final AnimeDetailsActivity.DetailsHolder detailsHolder;
    /** The holder under the name the player-chooser listeners read (StreamPlayerListener). */
    public final AnimeDetailsActivity.DetailsHolder host;

    /**
     * Only the holder and the response are kept, and host aliases detailsHolder.
     */
    public SnifferResultCallback(AnimeDetailsActivity.DetailsHolder detailsHolder, SerieResponse linkRepository) {
        this.detailsHolder = detailsHolder;
        this.host = detailsHolder;
        this.linkRepository = linkRepository;
    }

    @Override
    public final void onFailure() {
        Toast.makeText(detailsHolder.activity, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onQualities(final ArrayList<QualityOption> options, boolean isResultList) {
        AnimeDetailsActivity activity = this.detailsHolder.activity;

        if (isResultList) {
            if (options != null) {
                // One label is made per option, in the same order, so a tapped index maps straight
                // back into options.
                final CharSequence[] arrayList = new CharSequence[options.size()];

                for (int i = 0; i < options.size(); i++)
                    arrayList[i] = options.get(i).label;

                AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(activity.getString(R.string.select_qualities));
                mBuilder.setCancelable(true);

                // The holder's dataSource and animeRepository are read when the dialog is built,
                // so the listener receives the values current at that moment.
                mBuilder.setItems(arrayList, new StreamChoiceClickListener2(this, options, detailsHolder.dataSource, linkRepository, detailsHolder.animeRepository));
                mBuilder.show();
            } else
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // This path requires a non-null list with at least one option. Only the first URL is
            // used; it is passed to the player and logged.
            String str = options.get(0).url;
            AnimeDetailsActivity.launchPlayerWithSource(activity, str, detailsHolder.dataSource, linkRepository, detailsHolder.animeRepository);
            timber.log.Timber.i("URL IS :%s", str);
        }
    }
}
