package settings.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.browse.GenresEmptyFragment;
import app.browse.MovieGenreSelectListener;
import people.PersonList;

/**
 * Genres of GenresEmptyFragment (kind 3): fills its genre spinner, whose choice lists the movies
 * of that genre, or shows the empty state when there is none. Kind 0 is the settings screen's user
 * record reloaded after the subscription check said it ended: the first commit's SubscriptionObserver
 * of that kind.
 */
public final class SettingsObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SettingsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            new SubscriptionObserver(target, kind).onChanged(value);
            return;
        }
        if (kind != 3) {
            return;
        }
        PersonList genres = (PersonList) value;
        GenresEmptyFragment fragment = (GenresEmptyFragment) target;
        if (!genres.getItems().isEmpty()) {
            fragment.binding.emptyState.setVisibility(View.GONE);
            fragment.binding.genreSpinner.setItem(genres.getItems());
            fragment.binding.genreSpinner.setOnItemSelectedListener(new MovieGenreSelectListener(fragment));
        } else {
            fragment.binding.emptyState.setVisibility(View.VISIBLE);
        }
    }
}
