package movies;

import androidx.lifecycle.Observer;

import app.browse.SortedListSink;

/**
 * Observer of a genre browse screen's titles (the spinner's pick): the titles go
 * to the grid of the listener's screen. kind is the case number its callers pass.
 */
public final class GenreResultsObserver implements Observer<Object> {
    public final Object listener;
    public final int kind;

    public GenreResultsObserver(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        SortedListSink.submit(listener, value);
    }
}
