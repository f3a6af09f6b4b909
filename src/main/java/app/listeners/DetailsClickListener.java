/*
 * Opens a details view for a media title when a row is clicked, and which path runs depends on the
 * constructor used. The first constructor stores a dialog in extra and sets kind 0. Its click
 * shows the details page for the first video's server and then hides the dialog. The second
 * constructor stores a type string and sets kind 1. Its click maps the string to one of three
 * detail activities and starts it with the title under the extra key "movie".
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.home.MovieAdapter;
import media.MediaTitle;
import app.util2.AppUtils;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the dialog row path and 1 for the view holder path.
     * onClick treats every value other than 0 as the view holder path.
     */
    public final int kind;
    public final MediaTitle item;
    public final Object host, extra;

    public DetailsClickListener(final MovieListAdapter.RewardHandler.MediaRow host, final MediaTitle item, final Dialog dialog) {
        this.kind = 0;
        this.host = host;
        this.item = item;
        this.extra = dialog;
    }

    public DetailsClickListener(final MovieAdapter.MovieViewHolder host, final String type, final MediaTitle item) {
        this.kind = 1;

        this.host = host;
        this.extra = type;
        this.item = item;


    }

    @Override
    public final void onClick(final View view) {
        // Starts at 0, so the "anime" case, which leaves it unchanged, selects the anime details
        // activity.
        int target = 0;
        final MediaTitle title = item;
        switch (kind) {
            case 0: {
                final MovieListAdapter.RewardHandler.MediaRow row = (MovieListAdapter.RewardHandler.MediaRow) this.host;
                final Dialog dialog = (Dialog) this.extra;
                AppUtils.showDetailsPage(row.this$1.adapter.context, title.getVideos().get(0).getServer(), title);
                dialog.hide();
                return;
            }

            default: {
                final MovieAdapter.MovieViewHolder callback = (MovieAdapter.MovieViewHolder) this.host;
                final String type = (String) this.extra;

                final MovieAdapter navigator = callback.adapter;
                // The adapter's fragmentManager field is the Context that builds and starts the
                // intents below.
                final Context context = navigator.fragmentManager;
                // A switch on a String compares with equals, so a null type throws
                // NullPointerException. An unknown type maps to -1 and starts no activity. For
                // example, "serie" gives target 2 and opens the series details screen.
                switch (type) {
                    case "anime":
                        break;
                    case "movie":
                        target = 1;
                        break;
                    case "serie":
                        target = 2;
                        break;
                    default:
                        target = -1;
                        break;
                }
                switch (target) {
                    case 0:

                        final Intent intent = new Intent(context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", title);
                        context.startActivity(intent);

                        break;


                    case 1:
                        final Intent intent2 = new Intent(context, MovieDetailsActivity.class);
                        intent2.putExtra("movie", title);
                        context.startActivity(intent2);
                        break;
                    case 2:
                        final Intent intent3 = new Intent(context, SerieDetailsActivity.class);
                        intent3.putExtra("movie", title);
                        context.startActivity(intent3);
                        break;
                    default:
                        break;
                }
                return;
            }
        }

    }
}
