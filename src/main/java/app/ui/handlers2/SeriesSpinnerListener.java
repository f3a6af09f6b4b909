package app.ui.handlers2;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import seasons.EpisodeGroup;
import media.MediaTitle;

/**
 * Series season spinner listener that updates the episode list when the user
 * selects a different season from the dropdown.
 *
 * <p>When a season is selected, it creates a new {@link PlaybackController}
 * with the selected season ID and label, configures the episode RecyclerView,
 * and attaches a sort button click listener that reverses the episode order.</p>
 *
 * @see MultiActionClickListener3 for the sort button listener
 */
public final class SeriesSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SerieDetailsActivity activity;
    public final MediaTitle provider;

    public SeriesSpinnerListener(SerieDetailsActivity activity, MediaTitle provider) {
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // These run on every selection, including the spinner's initial one.
        activity.hasLoaded = true;
        // The flag that showRewardedAdIfReady (and onResume) reads: the progress gives way to the details.
        activity.setReadyToPlay(true);
        activity.showRewardedAdIfReady();
        if (!activity.isFirstLaunch)
            activity.finishAffinity();
        EpisodeGroup itemAtPosition = (EpisodeGroup) arg0.getItemAtPosition(position);
        String str = String.valueOf(itemAtPosition.getId());
        String str2 = String.valueOf(itemAtPosition.getSeasonNumber());
        String seasonSelected = itemAtPosition.getName();
        // The value 1 is the vertical orientation.
        activity.binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(activity.binding.episodesRecycler.getContext(), 1, false));
        activity.binding.episodesRecycler.setHasFixedSize(true);
        MediaTitle mediaTitle = this.provider;
        // Each selection builds a new controller and replaces the previous one. The sort flag
        // therefore starts unreversed for the new season.
        PlaybackController playbackController = new PlaybackController(
                mediaTitle.getId(), seasonSelected, str, str2, activity.sharedPreferences, activity.cacheRepository, activity.appSettings, activity.movieService, mediaTitle.getName(), mediaTitle.getPopularity(),
                activity.adsManager, activity, mediaTitle.getPosterPath(), activity.movie, activity.sourceKey, activity.selectedServer,
                activity.preferencesStore, activity.dataHolder);
        activity.playbackController = playbackController;
        // The episodes list is set before refresh so that the adapter shows this season.
        playbackController.episodes = itemAtPosition.getEpisodes();
        // The controller lists a copy of the season's episodes: its sort (MultiActionClickListener3) reverses its list in place,
        // and it had reversed the season's own list, so a season picked again stayed last first under an unreversed sort flag.
        if (playbackController.episodes != null) {
            playbackController.episodes = new java.util.ArrayList<>(playbackController.episodes);
        }
        playbackController.refresh();
        activity.binding.episodesRecycler.setAdapter(activity.playbackController);
        // The listener reads activity.playbackController when clicked, so it always sorts the
        // current season.
        activity.binding.sortButton.setOnClickListener(new MultiActionClickListener3(this, 0));
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
