/*
 * Applies LiveData values to four screens picked by kind: a favorite anime list, a three-column
 * genre grid, the resume bar of an episode row, and the resume bar of an anime details screen.
 * Both resume cases use one rule. Progress shows only when the record exists, has a tmdb id and a
 * resume position, matches the item, and was saved by this device. Otherwise the icon, the bar and
 * the remaining-time text are hidden and the bar is reset to 0.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.animes.AnimeDetailsActivity;

import java.util.List;

import api.model.ProgressInfo;
import app.ui.handlers2.PlaybackController;
import app.databinding.EpisodeItemBinding5;
import app.databinding.EmptyRecyclerBinding;
import model2.Episode;
import genres.GenreAdapter;
import media.SerieItem;
import app.home.ItemsPresenter;
import androidx.paging.PagedList;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class ProgressObserver implements Observer {
    public final int kind;  // 0=favorite animes, 1=genre movies, 2=episode resume progress, otherwise anime resume progress
    /**
     * The target is a fragment, a genre holder, an episode holder or a details activity. Payload
     * is the adapter, RecyclerView, Episode or SerieItem paired with it.
     */
    public final Object target;
    public final Object payload;

    public ProgressObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                FavouriteMoviesFragment fragment = (FavouriteMoviesFragment) target;
                AnimeListAdapter adapter = (AnimeListAdapter) payload;
                List items = (List) data;
                FragmentActivity context = fragment.requireActivity();

                // The list and context are swapped in before the refresh. The adapter and the
                // empty view are then attached to the download list.
                adapter.items = items;
                adapter.context = context;
                adapter.notifyDataSetChanged();
                fragment.binding.downloadList.setAdapter(adapter);
                EmptyRecyclerBinding binding = fragment.binding;
                binding.downloadList.setEmptyView(binding.emptyLayout);
                break;
            }

            case 1: {
                GenreAdapter.GenreViewHolder holder = (GenreAdapter.GenreViewHolder) target;
                RecyclerView recyclerView = (RecyclerView) payload;
                PagedList movies = (PagedList) data;
                Object layoutDefaults = GridLayoutManager.DEFAULT_SPAN_COUNT;
                GenreAdapter adapter = holder.adapter;

                // Each emission sets a new three-column grid and adds another spacing decoration,
                // with the spacing taken from dpToPx of 0.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                int spacing = AppUtils.dpToPx(adapter.fragmentManager, 0);
                recyclerView.addItemDecoration(
                        new GridSpacingItemDecoration(3, spacing)
                );
                // The genre adapter's shared ItemsPresenter receives the page list and is then set
                // on this row's RecyclerView.
                ItemsPresenter movieAdapter = adapter.listener;
                movieAdapter.submitList(movies);
                recyclerView.setAdapter(movieAdapter);
                break;
            }

            case 2: {
                PlaybackController.PlayerHolder holder = (PlaybackController.PlayerHolder) target;
                Episode episode = (Episode) payload;
                ProgressInfo progressInfo = (ProgressInfo) data;
                EpisodeItemBinding5 binding = holder.binding;

                if (progressInfo != null) {
                    // The saved tmdb is compared with the episode id converted to a string. The
                    // device id from the controller's context must also equal the saved one, so a
                    // null saved device id fails the match.
                    if (progressInfo.getTmdb() != null && progressInfo.getResumePosition() != null && progressInfo.getTmdb().equals(String.valueOf(episode.getId())) && AppUtils.getDeviceId(holder.controller.context).equals(progressInfo.getDeviceId())) {
                        ImageView playIcon = binding.playIcon;
                        ProgressBar progressBar = binding.progressBar;

                        playIcon.setVisibility(0);
                        // The percentage is computed in double. Resume 1500 of duration 6000 gives
                        // 25.0, and the cast truncates 33.9 to 33. A zero duration makes the
                        // quotient infinite, or NaN when resume is also 0, and the int cast turns
                        // that into Integer.MAX_VALUE or 0. getMovieDuration must be non-null
                        // whenever the match succeeds.
                        double progress = progressInfo.getResumePosition().intValue() * 100.0
                                / progressInfo.getMovieDuration().intValue();
                        progressBar.setVisibility(0);
                        progressBar.setProgress((int) progress);
                        binding.remainingText.setVisibility(View.VISIBLE);
                        // The remaining time comes from ResumeTime.remaining with the duration and
                        // is formatted by AppUtils.formatDuration.
                        binding.remainingText.setText(
                                AppUtils.formatDuration(com.elsator.ui.animes.ResumeTime.remaining(
                                        progressInfo,
                                        progressInfo.getMovieDuration().intValue()
                                ), true)
                        );
                    } else {
                        ImageView playIcon = binding.playIcon;
                        ProgressBar progressBar = binding.progressBar;

                        // The no-match path and the no-record path both zero the bar and hide the
                        // icon, the bar and the text, so no earlier progress stays visible.
                        playIcon.setVisibility(8);
                        progressBar.setProgress(0);
                        progressBar.setVisibility(8);
                        binding.remainingText.setVisibility(8);
                    }
                } else {
                    ImageView playIcon = binding.playIcon;
                    ProgressBar progressBar = binding.progressBar;

                    playIcon.setVisibility(8);
                    progressBar.setProgress(0);
                    progressBar.setVisibility(8);
                    binding.remainingText.setVisibility(8);
                }
                break;
            }

            default: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                SerieItem serie = (SerieItem) payload;
                ProgressInfo progressInfo = (ProgressInfo) data;

                if (progressInfo != null) {
                    int initialState = AnimeDetailsActivity.INITIAL_STATE;

                    // Same gate as the episode case, except that the saved tmdb must equal the
                    // series' tmdb id and the device id is read from the activity.
                    if (progressInfo.getTmdb() != null && progressInfo.getResumePosition() != null && progressInfo.getTmdb().equals(serie.getTmdbId()) && AppUtils.getDeviceId(activity).equals(progressInfo.getDeviceId())) {
                        // Same percentage math as for episodes: resume 45 of duration 90 gives 50.
                        double progress = progressInfo.getResumePosition().intValue() * 100.0
                                / progressInfo.getMovieDuration().intValue();
                        activity.binding.resumeIcon.setVisibility(0);
                        activity.binding.resumeProgressBar.setVisibility(0);
                        activity.binding.resumeProgressBar.setProgress((int) progress);
                        activity.binding.remainingTimeText.setText(
                                AppUtils.formatDuration(com.elsator.ui.animes.ResumeTime.remaining(
                                        progressInfo,
                                        progressInfo.getMovieDuration().intValue()
                                ), true)
                        );
                    } else {
                        activity.binding.resumeProgressBar.setProgress(0);
                        activity.binding.resumeProgressBar.setVisibility(8);
                        activity.binding.remainingTimeText.setVisibility(8);
                        activity.binding.resumeIcon.setVisibility(8);
                    }
                } else {
                    activity.binding.resumeProgressBar.setProgress(0);
                    activity.binding.resumeProgressBar.setVisibility(8);
                    activity.binding.remainingTimeText.setVisibility(8);
                    activity.binding.resumeIcon.setVisibility(8);
                }
                break;
            }
        }
    }
}
