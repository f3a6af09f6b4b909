/*
 * Forwards a genre spinner's selection events to a SerieGenreSelectListener built for the given
 * GenresFilterFragment, so both spinner callbacks reach that delegate unchanged.
 */
package browse;

import android.view.View;
import android.widget.AdapterView;

import app.browse.GenresFilterFragment;
import app.browse.SerieGenreSelectListener;

/**
 * The genre spinner of GenresFilterFragment (the series genres): ResultObserver's name for
 * SerieGenreSelectListener, delegating.
 */
public final class GenreSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SerieGenreSelectListener listener;

    public GenreSelectedListener(GenresFilterFragment fragment) {
        // A new delegate is made for each instance, bound to the fragment passed in here.
        this.listener = new SerieGenreSelectListener(fragment);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // All four arguments pass through untouched, so only the delegate interprets position and
        // id.
        listener.onItemSelected(adapterView, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        listener.onNothingSelected(adapterView);
    }
}
