/*
 * Click handler that passes the episode, the episode list and the title to
 * SerieDetailsActivity.launchPlayer, using the CastLaunchListener's activity, then hides the
 * dialog.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;

public final class RatingSubmitClickListener implements View.OnClickListener {
    public final CastLaunchListener holder;
    public final SerieItem episode;
    public final SerieResponse episodes;
    /**
     * A MediaTitle that is passed to launchPlayer as its last argument.
     */
    public final MediaTitle rating;
    public final Dialog dialog;

    public RatingSubmitClickListener(CastLaunchListener holder, SerieItem episode, SerieResponse episodes, MediaTitle rating, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.episodes = episodes;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SerieDetailsActivity.launchPlayer(holder.activity, episode, episodes, rating);

        // hide() runs only after launchPlayer returns, so a throw leaves the dialog showing.
        dialog.hide();
    }
}
