/*
 * Observes the resume entry for a title on the anime details screen and shows or hides the resume
 * section. With an entry, it shows the entry's title and loads saved progress from the local store
 * or from the remote repository, depending on the localResume setting, then binds the play button.
 * With null, it hides the section.
 */
package app.dralavan.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.PlaybackProgressObserver;

import app.catalog.ItemManager;
import media.MediaTitle;
import media.SerieItem;
import app.ui.callbacks.DetailsDataObserver;

public final class MovieDetailsObserver implements Observer {
    public final MediaTitle movie;
    public final AnimeDetailsActivity activity;

    public MovieDetailsObserver(AnimeDetailsActivity animeDetailsActivity, MediaTitle model) {
        this.activity = animeDetailsActivity;
        this.movie = model;
    }

    @Override
    public final void onChanged(Object response) {
        SerieItem watchData = (SerieItem) response;
        // Null means there is no resume entry, so the section is hidden and nothing is loaded.
        if (watchData != null) {
            this.activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            TextView textView = this.activity.binding.resumeTitle;
            textView.setText(watchData.getTitle());
            // A setting of 1 reads the local store by numeric id; any other value asks the
            // repository, using the stored token.
            if (this.activity.settings.get().getLocalResume() == 1) {
                ItemManager apiService = this.activity.apiService;
                // Parsed as an int for the local lookup; non-numeric text throws
                // NumberFormatException.
                int episodeId = Integer.parseInt(watchData.getEpisodeId());
                // Observed with the activity as owner, so updates stop when it is destroyed; a
                // DetailsDataObserver of kind 3 handles the result.
                apiService.store.findById(episodeId).observe(this.activity,
                        new DetailsDataObserver(
                                3, this.activity, watchData));
            }
            else {
                ItemManager apiService = this.activity.apiService;
                String episodeIdString = String.valueOf(watchData.getEpisodeId());
                String accountId = this.activity.settings.get().token;
                // Runs on the io scheduler and delivers to PlaybackProgressObserver on the main
                // thread.
                apiService.repository.getMovieResumeShow(
                        episodeIdString, accountId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        new PlaybackProgressObserver(this.activity,
                                watchData));
            }
            // Rebound on every non-null emission so the click uses the latest entry.
            this.activity.binding.resumePlay.setOnClickListener(
                    new ResumeClickListener(this.activity, watchData, this.movie));
        }
        else {
            this.activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }
}
