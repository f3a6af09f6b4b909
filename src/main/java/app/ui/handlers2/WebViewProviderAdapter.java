package app.ui.handlers2;

import android.content.res.Resources;
import android.webkit.WebView;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import account.DeleteAccountData;
import api.model.FavoriteState;
import app.proxy.ProxyFactory;
import app.util2.AppUtils;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import timber.log.Timber;
import n6.o_2;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The type of `target` depends on the method called. c() needs a SerieDetailsActivity. The WebView
 * methods need a WebViewProviderFactoryBoundaryInterface. d() needs Resources. e() and g() need an
 * androidx.lifecycle.w_2.
 */
public final class WebViewProviderAdapter implements Observer, ResourceTranscoder, Callback, o_2 {


    public final Object target;

    public WebViewProviderAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object value) {
        FavoriteState data = (FavoriteState) value;
        AppUtils.showToast(((SerieDetailsActivity) target).getApplicationContext(), "Removed From Watchlist");

        Object[] objArr = new Object[0];
        Timber.e("Added To Watchlist", objArr);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // The object returned across the WebView boundary is wrapped in a proxy of the matching
        // boundary interface.
        return ProxyFactory.newProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webview));
    }

    @Override
    public Resource transcode(Resource drawable, Options options) {
        Resources resources = (Resources) target;
        // A null drawable gives a null result instead of a wrapper.
        if (drawable == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, drawable);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // A response with a null body posts nothing, so observers are not notified.
        if (body != null) {
            DeleteAccountData accountData = (DeleteAccountData) body;
            ((androidx.lifecycle.MutableLiveData) target).setValue(remote.Resource.success(accountData));
        }

    }

    @Override
    public String[] f() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures always post an error result with a null message.
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) target;
        t.getMessage();
        liveData.setValue(remote.Resource.error(null));
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return ProxyFactory.newProxy(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return ProxyFactory.newProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public void onError(Throwable e) {
    }


}
