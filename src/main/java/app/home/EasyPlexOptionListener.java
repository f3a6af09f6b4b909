package app.home;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.util4.QualityOption;
import media.MediaTitle;
import model2.MediaItem;

/**
 * The app's own player button of a latest anime episode's player chooser (CastOptionHost): the
 * episode's link plays in the app's player and the chooser hides. After a pick from an anime's
 * resolved quality list (QualityChoiceListener) it opens the picked quality as PlayerOptionClickListener
 * opens the first one.
 */
public final class EasyPlexOptionListener implements View.OnClickListener {
    public final CastOptionHost host;
    public final MediaItem episode;
    public final Dialog dialog;
    /** The built-in player row for the picked quality (null in the latest-episode chooser). */
    public final PlayerOptionClickListener picked;

    public EasyPlexOptionListener(CastOptionHost host, MediaItem episode, Dialog dialog) {
        this.host = host;
        this.episode = episode;
        this.dialog = dialog;
        this.picked = null;
    }

    public EasyPlexOptionListener(QualitySelectCallback callback, MediaTitle movie, int position, String title, ArrayList list, int sourceIndex, String subtitle, Integer seasonNumber, String showName, String episodeName, String seasonName, String episodeOverview, String imageUrl, String airDate, String referrer, Integer runtime, Integer year, float rating, Dialog dialog) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        qualities.add((QualityOption) list.get(sourceIndex));
        this.host = null;
        this.episode = null;
        this.dialog = dialog;
        this.picked = new PlayerOptionClickListener(callback, movie, position, title, qualities, subtitle, seasonNumber, showName, episodeName, seasonName, episodeOverview, imageUrl, airDate, referrer, runtime, year, rating, dialog);
    }

    @Override
    public void onClick(View view) {
        if (picked != null) {
            picked.onClick(view);
            return;
        }
        VideoAdController.VideoAdListener.playEpisode(host.owner, episode, episode.getLink());
        dialog.hide();
    }
}
