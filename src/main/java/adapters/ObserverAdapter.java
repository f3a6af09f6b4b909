package adapters;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success half of a view model's request: each answer becomes the LiveData's value (the
 * subscription is observed on the main thread).
 */
public class ObserverAdapter implements Consumer<Object> {
    public final MutableLiveData liveData;

    public ObserverAdapter(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
