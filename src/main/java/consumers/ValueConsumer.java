package consumers;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The value half of a view model's request: the answer is posted to the LiveData the screen
 * observes (the movie screen's cast credits).
 */
public final class ValueConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;

    public ValueConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
