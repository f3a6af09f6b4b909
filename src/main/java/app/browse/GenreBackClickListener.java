package app.browse;

import android.view.View;

/**
 * Click of the animes tab's back button (GenresFragment, kind 2): opens the sort list, as the series
 * tab's back button does (MultiActionClickListener's GenresFilterFragment branch).
 */
public final class GenreBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GenreBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((GenresFragment) target).binding.filterButton.performClick();
        }
    }
}
