/*
 * Applies LiveData changes to a screen chosen by kind. Paged series go to a streaming fragment's
 * adapter, and a stream's videos fill the player's secondary adapter. A series response fills the
 * related list on the anime details screen, and any other kind submits paged movies to a sorted
 * list. The target and the emitted value must be the types each case casts to.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.browse.MovieSortListener;
import app.home.RelatedItemsAdapter;
import app.player.SubtitleAdapter;
import settings.AppSettings2;
import media.MediaTitle;
import androidx.paging.PagedList;
import responses.SerieResponse;
import app.stream2.MediaSource;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class LiveDataObserver implements Observer {
    public final int kind;  // 0=streaming list, 1=player sources, 2=related animes, otherwise sorted movies
    /**
     * The target is a SeriesLoadObserver, a player, a details activity or a MovieSortListener,
     * matching kind.
     */
    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                SeriesLoadObserver observer = (SeriesLoadObserver) target;
                PagedList series = (PagedList) data;

                // Kind 0 is registered by SeriesLoadObserver against its switchMap of the token
                // LiveData.
                observer.owner.adapter.submitList(series);
                break;
            }

            case 1: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                MediaTitle stream = (MediaTitle) data;
                SubtitleAdapter subtitleAdapter = player.secondaryAdapter;

                List<MediaSource> subtitles = stream.getVideos();
                EasyPlexMainPlayer context = player.currentActivity;
                AppSettings2 appSettings2 = player.appSettings2;
                Context appContext = player.getApplicationContext();

                // The videos list, settings and application context are written straight into the
                // adapter's fields. A full refresh follows, and the player reference is set last.
                subtitleAdapter.items = subtitles;
                subtitleAdapter.settings = appSettings2;
                subtitleAdapter.context = appContext;
                subtitleAdapter.notifyDataSetChanged();
                subtitleAdapter.player = context;
                break;
            }

            case 2: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                SerieResponse streams = (SerieResponse) data;
                RelatedItemsAdapter adapter = activity.contentLoader;

                // The related list is replaced as a whole and the whole adapter is refreshed.
                adapter.items = streams.getRelated();
                adapter.notifyDataSetChanged();
                // This block runs on every emission. Each time, the horizontal layout manager
                // (orientation 0) is replaced and one more spacing decoration is added.
                activity.binding.trailersList.setAdapter(activity.contentLoader);
                activity.binding.trailersList.setHasFixedSize(true);
                activity.binding.trailersList.setNestedScrollingEnabled(false);
                activity.binding.trailersList.setLayoutManager(new LinearLayoutManager(activity.binding.trailersList.getContext(), 0, false));
                activity.binding.trailersList.addItemDecoration(
                        new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 0))
                );

                // Visibility 0 is VISIBLE and 8 is GONE. The empty view shows only when the
                // adapter reports no items after the update.
                if (adapter.getItemCount() == 0) {
                    activity.binding.relatedEmptyView.setVisibility(0);
                } else {
                    activity.binding.relatedEmptyView.setVisibility(8);
                }
                break;
            }

            default: {
                MovieSortListener listener = (MovieSortListener) target;
                PagedList movies = (PagedList) data;

                listener.fragment.adapter.submitList(movies);
                break;
            }
        }
    }
}
