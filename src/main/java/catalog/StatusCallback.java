package catalog;

import androidx.lifecycle.MutableLiveData;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import remote.Resource;
import status.Status;

/**
 * Hands the answer of a password request (reset code sent, password reset) to a LiveData as a
 * Resource (status.Status): the body as SUCCESS, a refused or failed request as ERROR.
 */
public final class StatusCallback implements FlowableSubscriber<Object> {
    public final MutableLiveData<Object> result;

    public StatusCallback(androidx.lifecycle.LiveData result) {
        this.result = (MutableLiveData<Object>) result;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object body) {
        result.postValue(new Status(Resource.Status.SUCCESS, body));
    }

    @Override
    public void onError(Throwable throwable) {
        result.postValue(new Status(Resource.Status.ERROR, null));
    }

    @Override
    public void onComplete() {
    }
}
