package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import model2.Episode;
import responses.SerieResponse;

/**
 * Opens the first episode (the resumed one, put first by CastLaunchListener) with its stream at
 * `position`, as the VLC row (DialogActionListener kind 0) does.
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
            // An empty episode list makes the loop do nothing; only the first episode is opened,
            // with its own stream at the picked position.
            AppUtils.openLink(holder.activity, episode.getStreams().get(position).getLink(), episode);
            dialog.hide();
            break;
        }
    }
}
