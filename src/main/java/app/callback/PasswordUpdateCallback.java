package app.callback;

import androidx.lifecycle.MutableLiveData;

import app.ui.handlers2.ProfileUpdateCallback;

import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * The answer to a profile update that also sets a new password (handlers MultiActionClickListener kind 2):
 * posted to the screen's LiveData as a ProfileUpdateResult, SUCCESS or ERROR, as for a name-only update
 * (ProfileUpdateCallback does the posting); ActionObserver kind 0 shows it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PasswordUpdateCallback implements FlowableSubscriber<Object> {
    public final ProfileUpdateCallback answer;

    public PasswordUpdateCallback(MutableLiveData result) {
        this.answer = new ProfileUpdateCallback(result);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        answer.onSubscribe(subscription);
    }

    @Override
    public void onNext(Object value) {
        answer.onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        answer.onError(throwable);
    }

    @Override
    public void onComplete() {
        answer.onComplete();
    }
}
