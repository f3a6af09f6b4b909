/*
 * Applies LiveData values by kind. Paged anime lists go to the fragment behind an
 * AnimesLoadObserver, and a stream's videos fill the player's footer adapter. Any other kind
 * submits paged movies to a sorted list's adapter. Values and targets must be the types each case
 * casts to.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.browse.MovieSortListener;
import app.player.SubtitleAdapter2;
import settings.AppSettings2;
import media.MediaTitle;
import androidx.paging.PagedList;
import app.stream2.MediaSource;

public final class StateObserver implements Observer {
    public final int kind;  // 0=anime list, 1=player footer sources, otherwise sorted movies
    /**
     * The target is an AnimesLoadObserver for kind 0, the player for kind 1, and a
     * MovieSortListener otherwise.
     */
    public final Object target;

    public StateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                AnimesLoadObserver observer = (AnimesLoadObserver) target;
                PagedList series = (PagedList) data;
                // Kind 0 is registered by AnimesLoadObserver on its switchMap of the token
                // LiveData.
                observer.owner.adapter.submitList(series);
                break;
            }

            case 1: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                MediaTitle stream = (MediaTitle) data;
                SubtitleAdapter2 subtitleAdapter = player.footerAdapter;

                List<MediaSource> subtitles = stream.getVideos();
                EasyPlexMainPlayer context = player.currentActivity;
                AppSettings2 appSettings2 = player.appSettings2;
                Context appContext = player.getApplicationContext();

                // The fields are written directly and the adapter is refreshed. The footer adapter
                // is then attached to footerRecyclerView on every emission, so this case sets the
                // adapter itself, unlike LiveDataObserver kind 1.
                subtitleAdapter.subtitles = subtitles;
                subtitleAdapter.preferences = appSettings2;
                subtitleAdapter.context = appContext;
                subtitleAdapter.notifyDataSetChanged();
                subtitleAdapter.player = context;
                player.binding.footerRecyclerView.setAdapter(player.footerAdapter);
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
