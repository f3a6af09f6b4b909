/*
 * Rebuilds the details activity's episode list when a season is picked in the spinner. It puts the
 * season id into the view model's query, creates a new DetailsFragment adapter for that season
 * from the activity's shared services and the title's data, and subscribes a fresh observer to
 * data switched from that query. Last, it attaches the adapter, marks the activity ready to play
 * and schedules showing the content.
 */
package app.dralavan.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.viewmodels.AnimeViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import functions.FilterFunction;
import playback.PlaybackObserver;
import seasons.EpisodeGroup;
import media.MediaTitle;

public final  class ServerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final MediaTitle content;
    public final AnimeDetailsActivity activity;
    /**
     * The LiveData observed for the previous selection, kept so its observers can be removed on
     * the next one; null before the first selection.
     */
    private LiveData seasonData;

    public ServerSelectionListener(AnimeDetailsActivity detailsHolder, MediaTitle content) {
        this.activity = detailsHolder;
        this.content = content;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        EpisodeGroup season = (EpisodeGroup) adapterView.getItemAtPosition(i);
        String number = String.valueOf(season.getNumber());
        String seasonName = season.getName();
        String seasonId = season.getUrl();
        AnimeDetailsActivity seasonHolder = this.activity;
        // The query is set first, so the switchMap built below starts from this season's id.
        seasonHolder.animeViewModel.queryLiveData.setValue(String.valueOf(season.getId()));

        // A new adapter is built on each selection and stored as the activity's clickHandler,
        // replacing the previous one.
        seasonHolder.clickHandler = new DetailsFragment(
                this.content.getId(),
                seasonId,
                number,
                seasonName,
                seasonHolder.adLoader,
                seasonHolder.settings,
                seasonHolder.apiService,
                this.content.getName(),
                this.content.getPremium(),
                seasonHolder.progressTracker,
                seasonHolder,
                this.content.getPosterPath(),
                this.content,
                seasonHolder.accountId,
                this.content.getImdbExternalId(),
                seasonHolder.sessionData
        );

        // Without this, each selection would add another observer bound to the activity, and older
        // ones would keep reacting.
        if (this.seasonData != null) {
            this.seasonData.removeObservers(seasonHolder);
        }
        // The switched data follows queryLiveData, so later changes to the query reach
        // PlaybackObserver, which holds this listener with mode 2.
        this.seasonData = Transformations.switchMap(seasonHolder.animeViewModel.queryLiveData, new FilterFunction(seasonHolder.animeViewModel, 1));
        this.seasonData.observe(
                seasonHolder,
                new PlaybackObserver(this, 2));

        // The new adapter replaces the old one in the episode list.
        seasonHolder.binding.recyclerView.setAdapter(seasonHolder.clickHandler);
        seasonHolder.readyToPlay = true;
        seasonHolder.scheduleContentReveal();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
