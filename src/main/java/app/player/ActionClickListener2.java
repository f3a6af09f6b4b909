/*
 * Handles a click on a row from one of two adapters. The constructor used sets kind: kind 0 comes
 * from a MovieListAdapter row with a dialog, and kind 1 comes from a MovieBasicAdapter row with a
 * type string. A kind 0 click may start an interstitial ad load and then dismiss the dialog. A
 * kind 1 click opens the details screen that matches the type. Both branches reach the owning
 * adapter through the view holder's adapter field.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.home.MovieBasicAdapter;
import settings.AppSettings2;
import media.MediaTitle;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Either 0 or 1, fixed by the constructor used. onClick casts holder and payload according to
     * it, so a mismatch would throw ClassCastException.
     */
    public final int kind;
    /**
     * A Dialog when kind is 0, a content type string when kind is 1.
     */
    public final Object payload;
    public final RecyclerView.ViewHolder holder;
    public final MediaTitle movie;

    public ActionClickListener2(MovieListAdapter.MovieViewHolder holder, MediaTitle movie, Dialog dialog) {
        this.kind = 0;
        this.holder = holder;
        this.movie = movie;
        this.payload = dialog;
    }

    public ActionClickListener2(MovieBasicAdapter.MovieViewHolder holder, String path, MediaTitle movie) {
        this.kind = 1;
        this.holder = holder;
        this.payload = path;
        this.movie = movie;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        MediaTitle m = this.movie;
        Object pay = this.payload;
        RecyclerView.ViewHolder h = this.holder;
        switch (k) {
            case 0:
                MovieListAdapter.MovieViewHolder movieViewHolder = (MovieListAdapter.MovieViewHolder) h;
                Dialog dialog = (Dialog) pay;
                MovieListAdapter movieListAdapter = movieViewHolder.adapter;
                PlayerHost player = movieListAdapter.player;
                ((EasyPlexMainPlayer) player).hideLoadingIndicator();
                Context context = movieListAdapter.context;
                String admob = context.getString(R.string.admob);
                AppSettings2 settings = movieListAdapter.settings;
                // An interstitial is requested only when the configured ad network equals the
                // admob string resource; otherwise the click just dismisses the dialog.
                if (admob.equals(settings.loadConfig().getAdNetwork())) {
                    ((EasyPlexMainPlayer) player).hideLoadingIndicator();
                    AdRequest request = new AdRequest.Builder().build();
                    // The ad loads asynchronously. MovieInterstitialLoadCallback, built with this
                    // adapter and title, handles what follows the load.
                    InterstitialAd.load(context, settings.loadConfig().getInterstitialUnitId(), request, new MovieInterstitialLoadCallback(movieListAdapter, m));
                }
                // Runs whether or not an ad was requested, and does not wait for the load to
                // finish.
                dialog.dismiss();
                break;

            case 1:
                final MovieBasicAdapter.MovieViewHolder holder = (MovieBasicAdapter.MovieViewHolder) h;
                final String s = (String) pay;
                final MovieBasicAdapter adapter = holder.adapter;

                // Throws NullPointerException on a null type before the switch is reached.
                s.getClass();
                // Only "anime", "movie" and "serie" open a screen, and any other value does
                // nothing. Each screen gets the title under the extra key "movie".
                switch (s) {
                    case "anime":
                        // The adapter's fragmentManager field serves as the Context here, both to
                        // build the intent and to start the activity.
                        Intent intent = new Intent(adapter.fragmentManager, AnimeDetailsActivity.class);
                        intent.putExtra("movie", m);
                        adapter.fragmentManager.startActivity(intent);
                        break;

                    case "movie":
                        Intent intent1 = new Intent(adapter.fragmentManager, MovieDetailsActivity.class);
                        intent1.putExtra("movie", m);
                        adapter.fragmentManager.startActivity(intent1);
                        break;

                    case "serie":
                        Intent intent2 = new Intent(adapter.fragmentManager, SerieDetailsActivity.class);
                        intent2.putExtra("movie", m);
                        adapter.fragmentManager.startActivity(intent2);
                        break;
                }
                break;
        }
    }
}
