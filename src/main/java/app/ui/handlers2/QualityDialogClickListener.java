/*
 * Serves several dialog rows through three untyped slots, whose meaning depends on the constructor
 * and `kind`. The position constructor stores the tapped index in webCastPosition. onClick checks
 * that field first, so the web-cast path wins over any kind. The other constructor leaves the
 * field at -1. In that case kind 0 opens the first quality, kind 1 opens a title's first video
 * through the reward handler, and every other kind plays the first quality with the first episode
 * of a SerieResponse.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.listeners.MovieListAdapter;
import app.listeners.QualityCallback;
import app.util2.AppUtils;
import app.stream2.MediaSource;
import media.MediaTitle;
import media.SerieItem;
import responses.SerieResponse;
import model2.Episode;
import app.util4.QualityOption;

public final class QualityDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Dialog dialog;

    public QualityDialogClickListener(Object first, Object second, Object third, Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The web-cast row of the quality picker (StreamQualityClickListener): the tapped quality, -1 for the other uses. */
    public int webCastPosition = -1;

    /** The quality picker's web-cast row: options[position] opens in the web video caster (kind and host as the other rows pass them). */
    public QualityDialogClickListener(int position, int kind, Dialog dialog, Object episode, java.util.ArrayList options, Object host) {
        // Slot order matters here: the options go to `first`, the episode to `second`, the host to
        // `third`. The web-cast branch of onClick reads them in that order.
        this(options, episode, host, dialog, kind);
        // Set after the delegated constructor, so a negative position skips the web-cast branch
        // and the `kind` switch runs instead.
        this.webCastPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (webCastPosition >= 0) {
            AppUtils.openWebCast(dialog.getContext(), ((QualityOption) ((java.util.ArrayList) first).get(webCastPosition)).url, second);
            dialog.hide();
            return;
        }
        switch (kind) {
            case 0: {
                // `first` must be a StreamQualityCallback and `second` a list of QualityOption.
                // The literal index 0 always opens the first quality.
                AppUtils.openLink(((StreamQualityCallback) first).player.fragment.context, ((QualityOption) ((java.util.ArrayList) second).get(0)).url, (Episode) third);
                dialog.hide();

                return;
            }
            case 1: {
                MovieListAdapter.RewardHandler.RewardCallback callback = (MovieListAdapter.RewardHandler.RewardCallback) first;
                MediaTitle title = (MediaTitle) second;
                SerieItem serie = (SerieItem) third;
                // Passes index 0 and the first video's URL, so a title with no videos throws
                // before the dialog is hidden.
                MovieListAdapter.RewardHandler.openSource(callback.rewardHandler, title, 0, serie, title.getVideos().get(0).getUrl());
                dialog.hide();
                return;
            }
            default: {
                QualityCallback holder = (QualityCallback) first;
                MovieListAdapter.RewardHandler holder2 = holder.viewHolder.rewardHandler;

                // Both the quality list and the response's episode list must be non-empty, since
                // element 0 of each is used.
                AppUtils.playWithOptions(holder2.adapter.context, ((QualityOption) ((java.util.ArrayList) second).get(0)).url, (Episode) ((SerieResponse) third).getEpisodes().get(0), holder2.adapter.playerHost);
                dialog.hide();
            }
        }
    }
}
