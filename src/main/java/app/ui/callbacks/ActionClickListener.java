/*
 * Click handling for three kinds of rows, chosen by kind. Kind 0 looks up an anime by id and opens
 * its details screen through AnimeDetailsObserver. Kind 1 opens settings from the player and
 * closes a dialog. Any other kind fetches a stream's details with the API key and passes the
 * result to WatchlistToggleCallback. The first and second fields are cast to the types the branch
 * expects, so a kind paired with the wrong objects throws ClassCastException on click.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;

import app.catalog.ItemManager;
import app.home.CastSessionHandler;
import app.home.WatchlistToggleCallback;

import media.AnimeItem;

import app.model3.StreamInfo;

public final class ActionClickListener implements View.OnClickListener {
        public final int kind;
        public final Object first;
        public final Object second;

        public ActionClickListener(int kind, Object first, Object second) {
            this.kind = kind;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 0:
                Object self = this.first;
                Object movie = this.second;
                // The first object is the row holder. Its outer adapter owns the search
                // repository, and AnimeDetailsObserver later reads that adapter's context.
                AnimeListAdapter.AnimeViewHolder self2 = (AnimeListAdapter.AnimeViewHolder) self;
                AnimeItem movie2 = (AnimeItem) movie;
                // The search runs on the io.reactivex.rxjava3.schedulers.Schedulers.io() scheduler and is observed on io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), so
                // AnimeDetailsObserver starts the details screen from that thread.
                self2.outer.repository.search(movie2.getId()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(self2));
                    break;
                case 1:
                    // The player activity is the Context for the intent. Settings is started
                    // before the dialog is dismissed.
                    Context context = (EasyPlexMainPlayer) this.first;
                    Dialog dialog = (Dialog) this.second;
                    context.startActivity(new Intent(context, SettingsActivity.class));
                    dialog.dismiss();
                    break;

                default:
                    Object self4 = this.first;
                    Object obj = this.second;
                    // Kinds 2 and above all land here, so they all expect an episode holder and a
                    // StreamInfo.
                    CastSessionHandler.EpisodeHolder self5 = (CastSessionHandler.EpisodeHolder) self4;
                    StreamInfo streamInfo = (StreamInfo) obj;
                    CastSessionHandler outer = self5.outer;
                    ItemManager itemManager = outer.itemManager;
                    // The repository takes the id as text, so a numeric id of 42 is sent as "42".
                    String id = String.valueOf(streamInfo.getId());
                    // The key is read from the current settings at click time, not when the
                    // listener was built.
                    String apiKey = outer.settingsManager.getSettings().apiKey;
                    itemManager.repository.getStreamDetail(id, apiKey).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchlistToggleCallback(self5, streamInfo));
                    break;
            }

        }
}
