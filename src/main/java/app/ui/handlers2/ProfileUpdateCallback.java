package app.ui.handlers2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import results.ProfileUpdateResult;

/**
 * The answer to a profile update (handlers MultiActionClickListener kind 2, EditProfileActivity):
 * posted to the screen's LiveData as a ProfileUpdateResult, SUCCESS with the answer or ERROR,
 * which ProfileUpdateObserver shows. Receives an Observable's or a Flowable's answer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ProfileUpdateCallback implements io.reactivex.rxjava3.core.Observer, org.reactivestreams.Subscriber {
    public final MutableLiveData result;

    public ProfileUpdateCallback(LiveData result) {
        this.result = (MutableLiveData) result;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public void onSubscribe(org.reactivestreams.Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object answer) {
        result.postValue(ProfileUpdateResult.success(answer));
    }

    @Override
    public void onError(Throwable throwable) {
        timber.log.Timber.e(throwable, "profile update failed");
        result.postValue(ProfileUpdateResult.error(null));
    }

    @Override
    public void onComplete() {
    }
}
