package bridge;

import androidx.lifecycle.MutableLiveData;

/**
 * The cast screen's name for adapters.ObserverAdapter: each answer becomes the LiveData's value.
 */
public final class ObserverAdapter extends adapters.ObserverAdapter {
    public ObserverAdapter(MutableLiveData liveData) {
        super(liveData);
    }
}
