package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.Episode;
import responses.SerieResponse;

/**
 * Sends every episode to openLink using the stream at `position` from the first episode only.
 */
public final class SendAllClickListener implements View.OnClickListener {
    public final CastLaunchListener holder;
    public final SerieResponse episodes;
    public final int position;
    public final Dialog dialog;

    public SendAllClickListener(CastLaunchListener holder, SerieResponse episodes, int position, Dialog dialog) {
        this.holder = holder;
        this.episodes = episodes;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (Episode episode : episodes.getEpisodes()) {
            // An empty episode list makes the loop do nothing; get(0) is only reached when at
            // least one episode exists.
            AppUtils.openLink(holder.activity, episodes.getEpisodes().get(0).getStreams().get(position).getLink(), episode);
            dialog.hide();
        }
    }
}
