/*
 * An observer whose kind picks the target. Kind 0 passes a series response's episodes to the
 * details activity's download manager, together with its ad loader and API service. Any other kind
 * fills the genres filter spinner from a PersonList, or shows the empty view when the list has no
 * items.
 */
package app.dralavan.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import browse.GenreSelectedListener;
import app.browse.GenresFilterFragment;

import com.elsator.ui.animes.AnimeDetailsActivity;

import people.PersonList;
import responses.SerieResponse;

public final class ResultObserver implements Observer {
    public final int kind;
    /**
     * Also decides how onChanged casts target and the value; a target that does not match its kind
     * throws ClassCastException.
     */
    public final Object target;

    public ResultObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
                SerieResponse detailsResponse = (SerieResponse) obj;
                activity.downloadManager.setItems(detailsResponse.getEpisodes(), activity, activity.adLoader, activity.apiService);
                break;
            default:
                GenresFilterFragment fragment = (GenresFilterFragment) this.target;
                PersonList list = (PersonList) obj;
                if (!list.getItems().isEmpty()) {
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    // The spinner's items are replaced on every non-empty change, and the listener
                    // is attached after them.
                    fragment.binding.genreSpinner.setItem(list.getItems());
                    fragment.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectedListener(fragment));
                } else {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
