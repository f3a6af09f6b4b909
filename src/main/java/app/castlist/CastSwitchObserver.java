/*
 * For type 0, receives each paged filmography list for a CastDetailsActivity. On the first list it
 * registers a load-state observer, and it submits every list to the activity's filmography
 * adapter.
 */
package app.castlist;

import androidx.lifecycle.Observer;

import app.browse.MovieGenreSelectListener;
import app.ui.listeners.LiveDataObserver;

import com.elsator.ui.casts.CastDetailsActivity;

import androidx.paging.PagedList;

public final class CastSwitchObserver implements Observer {
    public final int type;
    public final Object target;
    /**
     * The flag belongs to this instance, so a second CastSwitchObserver would register its own
     * load-state observer.
     */
    private boolean loadStateObserved;

    public CastSwitchObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) this.target;
                PagedList contentItem = (PagedList) obj;
                // Without this guard, every new paged list would add another LiveDataObserver to
                // loadState.
                if (!this.loadStateObserved) {
                    this.loadStateObserved = true;
                    castDetailsActivity.viewModel.loadState.observe(castDetailsActivity, new LiveDataObserver(castDetailsActivity, 3));
                }
                // submitList diffs the new list against the current one using
                // FilmographyAdapter.DIFF_CALLBACK.
                castDetailsActivity.filmographyAdapter.submitList(contentItem);
                return;
            default:
                MovieGenreSelectListener movieGenreSelectListener = (MovieGenreSelectListener) this.target;
                if ((PagedList) obj != null) {
                    movieGenreSelectListener.fragment.getClass();
                    throw null;
                }
                movieGenreSelectListener.getClass();
                return;
        }
    }
}
