package app.catalog;

import androidx.fragment.app.u_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.w_2;

import adapters.ItemsAdapter;

import com.elsator.ui.notifications.NotificationHandlerService;

import app.di.AppComponent;

import java.util.List;

import okhttp3.Response;

import remote.Resource;
import responses.ResultData;
import ui.ItemsFragment;
import yj.b0_2;

/**
 * One class serves several callback roles, and tag is cast differently in each: AppComponent in f,
 * w_2 in e and g, and ItemsFragment in c.
 */
public final class MemberInjectorAdapter implements yj.f_2, dagger.android.a_2, bg.h_2 {
    public final Object tag;

    /**
     * The object passed here must match the role the instance is used in; any other type causes a
     * ClassCastException in that method.
     */
    public MemberInjectorAdapter(Object injector) {
        this.tag = injector;
    }

    @Override
    public void f(Object instance) {
        ((NotificationHandlerService) instance).dependency = ((AppComponent) this.tag).notificationDependencyProvider.get();
    }

    @Override
    public void e(yj.d_2 call, b0_2 apiResponse) {
        t_2 mutableLiveData = (w_2) this.tag;
        Response rawResponse = apiResponse.a;
        Object body = apiResponse.b;
        boolean z = rawResponse.I;
        // Mirrors ResultCallback, choosing success or error from the raw response flag.
        if (z) {
            mutableLiveData.k(Resource.success((ResultData) body));
        } else {
            mutableLiveData.k(Resource.error((ResultData) body));
        }
    }

    @Override
    public void g(yj.d_2 call, Throwable th) {
        t_2 mutableLiveData = (w_2) this.tag;
        th.getMessage();
        mutableLiveData.k(Resource.error(null));
    }

    @Override
    public void a() {
    }

    @Override
    public void b(cg.b_2 d) {
    }

    /**
     * Replaces the adapter's list and host and then calls h on the adapter; the list is assigned
     * as given, not copied.
     */
    @Override
    public void c(Object onSuccess) {
        List onSuccessList = (List) onSuccess;
        ItemsFragment fragment = (ItemsFragment) this.tag;
        ItemsAdapter adapter = fragment.adapter;
        u_2 host = fragment.m0();
        adapter.items = onSuccessList;
        adapter.host = host;
        adapter.h();
    }

    @Override
    public void onError(Throwable th) {
    }
}
