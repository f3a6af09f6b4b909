package data;

import androidx.lifecycle.MutableLiveData;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import results.ProfileUpdateResult;

/**
 * Hands the answer of a profile request to a LiveData as a ProfileUpdateResult: the body as
 * SUCCESS, a failure as ERROR.
 */
public final class LiveDataCallback implements FlowableSubscriber<Object> {
    public final MutableLiveData<Object> result;

    public LiveDataCallback(MutableLiveData<Object> result) {
        this.result = result;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object body) {
        result.postValue(ProfileUpdateResult.success(body));
    }

    @Override
    public void onError(Throwable throwable) {
        result.postValue(ProfileUpdateResult.error(null));
    }

    @Override
    public void onComplete() {
    }
}
