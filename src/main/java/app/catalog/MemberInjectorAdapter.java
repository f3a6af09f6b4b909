/*
 * One class serves three roles, and the single tag field is cast to a different type in each. It
 * is an AppComponent when injecting a NotificationHandlerService, a MutableLiveData when handling
 * a Retrofit response, and a LanguagesFragment when receiving a language list from an Observable.
 * An instance must be built with the tag that matches the role it is used in, or the cast throws
 * ClassCastException.
 */
package app.catalog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import languages.LanguagesAdapter;

import com.elsator.ui.notifications.NotificationHandlerService;

import app.di.AppComponent;

import java.util.List;

import okhttp3.Response;

import remote.Resource;
import responses.ResultData;
import app.browse.LanguagesFragment;


public final class MemberInjectorAdapter implements retrofit2.Callback, dagger.android.AndroidInjector, io.reactivex.rxjava3.core.Observer {
    public final Object tag;

    public MemberInjectorAdapter(Object injector) {
        this.tag = injector;
    }

    @Override
    public void inject(Object instance) {
        ((NotificationHandlerService) instance).dependency = ((AppComponent) this.tag).notificationDependencyProvider.get();
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response apiResponse) {
        // A 2xx code publishes success with the body cast to ResultData. Any other code publishes
        // error with body(), which Retrofit leaves null in that case.
        MutableLiveData mutableLiveData = (MutableLiveData) this.tag;
        Response rawResponse = apiResponse.raw();
        Object body = apiResponse.body();
        boolean z = rawResponse.isSuccessful();
        if (z) {
            mutableLiveData.setValue(Resource.success((ResultData) body));
        } else {
            mutableLiveData.setValue(Resource.error((ResultData) body));
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        MutableLiveData mutableLiveData = (MutableLiveData) this.tag;
        th.getMessage();
        mutableLiveData.setValue(Resource.error(null));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onNext(Object onSuccess) {
        List onSuccessList = (List) onSuccess;
        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when the list arrives.
        LanguagesFragment fragment = (LanguagesFragment) this.tag;
        LanguagesAdapter adapter = fragment.adapter;
        FragmentActivity host = fragment.requireActivity();
        // The whole list is replaced, and notifyDataSetChanged() then redraws every row.
        adapter.items = onSuccessList;
        adapter.host = host;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable th) {
    }
}
