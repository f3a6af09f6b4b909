package consumers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * The error half of a view model's request (kind is the caller's case number): logs the failure;
 * the LiveData keeps its last value.
 */
public class ModelConsumer implements Consumer<Throwable> {
    public final Object model;
    public final int kind;

    public ModelConsumer(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Request of %s failed", model.getClass().getSimpleName());
    }
}
