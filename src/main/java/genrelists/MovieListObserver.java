package genrelists;

import androidx.lifecycle.Observer;

import app.browse.SortedListSink;

/**
 * Observer of one sort of a genre browse screen (the sort spinner's pick): the sorted titles go
 * to the grid of the listener's screen. kind is the case number its callers pass.
 */
public final class MovieListObserver implements Observer<Object> {
    public final Object listener;
    public final int kind;

    public MovieListObserver(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        SortedListSink.submit(listener, value);
    }
}
