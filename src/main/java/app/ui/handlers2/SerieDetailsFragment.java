package app.ui.handlers2;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import android.content.SharedPreferences;

import app.catalog.ItemManager;
import app.prefs.AppSettings;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import settings.AdManager;
import settings.AppSettings2;
import settings.DataHolder;

/**
 * The name the series rows' listeners (ProgressBarObserver, QualitySelectionCallback2,
 * MultiActionClickListener, ...) give the series screen's episodes adapter, {@link PlaybackController}:
 * SerieDetailsFragment.PlayerHolder is PlaybackController's row holder.
 */
public class SerieDetailsFragment extends PlaybackController {

    public SerieDetailsFragment(String serieId, String seasonName, String seasonId, String seasonNumber,
                                SharedPreferences preferences, AppSettings appSettings, AppSettings2 settings,
                                ItemManager itemManager, String serieName, String popularity, AdManager adManager,
                                SerieDetailsActivity activity, String posterPath, MediaTitle media, String sourceKey,
                                String selectedServer, HomeViewModel2 viewModel, DataHolder dataHolder) {
        super(serieId, seasonName, seasonId, seasonNumber, preferences, appSettings, settings, itemManager, serieName,
                popularity, adManager, activity, posterPath, media, sourceKey, selectedServer, viewModel, dataHolder);
        this.mediaEntry = new SerieItem(serieId, serieId, posterPath, serieName, null, null);
    }

    /** The series' watch-history row (its id is the series id), which the screen's remove action deletes (ResultCallback2 kind 0). */
    public final SerieItem mediaEntry;

    /** The rewarded ad that unlocked an episode was watched (RewardEarnedListener): its first source plays. */
    public static void onRewardEarned(PlaybackController fragment, Episode episode) {
        java.util.List<StreamSource> sources = episode.getVideos();
        if (sources == null || sources.isEmpty()) {
            app.util2.DialogUtils.showNoStreamDialog(fragment.context);
            return;
        }
        fragment.playEpisode(episode, sources.get(0).getLink(), sources.get(0));
    }

    /** Plays the resolved link of the chosen source (QualitySelectionCallback2's single quality). */
    public void playEpisodeSource(Episode episode, String url, StreamSource source) {
        playEpisode(episode, url, source);
    }

    /** Plays the chosen source's link (the episode dialog's play button, PlayOptionClickListener). */
    public void playStream(Episode episode, String url, StreamSource source) {
        playEpisode(episode, url, source);
    }
}
