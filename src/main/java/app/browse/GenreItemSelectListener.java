/*
 * Passes the anime genre spinner's selection events unchanged to an AnimeGenreSelectListener built
 * for the same GenresFragment, which does the work.
 */
package app.browse;

import android.view.View;
import android.widget.AdapterView;

/**
 * The genre spinner of GenresFragment (the anime genres): DetailObserver's name for
 * AnimeGenreSelectListener, delegating.
 */
public final class GenreItemSelectListener implements AdapterView.OnItemSelectedListener {
    private final AnimeGenreSelectListener listener;

    /**
     * Each wrapper builds its own delegate once, at construction, bound to the given fragment.
     */
    public GenreItemSelectListener(GenresFragment fragment) {
        this.listener = new AnimeGenreSelectListener(fragment);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        listener.onItemSelected(adapterView, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        listener.onNothingSelected(adapterView);
    }
}
