package playback;

import androidx.lifecycle.Observer;

import java.util.List;

import app.dralavan.listeners.ServerSelectionListener;
import app.dralavan.listeners.StreamController;

/**
 * The episodes of the season picked on the anime screen (kind 2, ServerSelectionListener): the
 * list goes into the screen's episodes adapter, which shows it.
 */
public final class PlaybackObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public PlaybackObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ServerSelectionListener listener = (ServerSelectionListener) target;
        StreamController adapter = listener.activity.clickHandler;
        if (value instanceof List) {
            adapter.episodes = (List) value;
        }
        adapter.refresh();
    }
}
