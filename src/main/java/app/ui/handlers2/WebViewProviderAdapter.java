/*
 * One adapter object implements several interfaces and treats target according to which method is
 * called. The WebView boundary methods cast it to WebViewProviderFactoryBoundaryInterface and
 * forward to it, d casts it to Resources, c casts it to SerieDetailsActivity, and e and g cast it
 * to w_2. So an instance can serve only the methods that match what it was built with; the others
 * throw ClassCastException.
 */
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
import app.network.NetworkResult;
import app.proxy.ProxyFactory;
import app.util2.AppUtils;
import b8.y0;
import bg.h_2;
import cg.b_2;
import transcode.c_2;
import logging.AdLogger;
import n6.o_2;
import app.option.g_2;
import u7.v_2;
import yj.b0_2;
import yj.d_2;
import yj.f_2;

public final class WebViewProviderAdapter implements h_2, c_2, f_2, o_2 {


    public final Object target;

    public WebViewProviderAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(b_2 disposable) {

    }

    @Override
    public void c(Object value) {
        // The result is cast but unused; success shows the watchlist toast and then passes the
        // same text, with no arguments, to AdLogger.instance.e.
        FavoriteState data = (FavoriteState) value;
        AppUtils.showToast(((SerieDetailsActivity) target).getApplicationContext(), "Added To Watchlist");

        Object[] objArr = new Object[0];
        AdLogger.instance.e("Added To Watchlist", objArr);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // The object created by the target is passed through ProxyFactory.newProxy with the
        // boundary interface class before it is returned; getProfileStore and getStatics below do
        // the same for their types.
        return ProxyFactory.newProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webview));
    }

    @Override
    public v_2 d(v_2 drawable, g_2 options) {
        Resources resources = (Resources) target;
        // A null drawable returns null instead of being wrapped.
        if (drawable == null) {
            return null;
        }
        return new y0(resources, drawable);
    }

    @Override
    public void e(d_2 call, b0_2 response) {
        Object body = response.b;
        // A null body passes nothing on; otherwise the body is cast to DeleteAccountData and given
        // to target.k wrapped in NetworkResult.success.
        if (body != null) {
            DeleteAccountData accountData = (DeleteAccountData) body;
            ((androidx.lifecycle.w_2) target).k(NetworkResult.success(accountData));
        }

    }

    @Override
    public String[] f() {
        // Supported features come straight from the target without wrapping.
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public void g(d_2 call, Throwable t) {
        androidx.lifecycle.t_2 liveData = (androidx.lifecycle.w_2) target;
        t.getMessage();
        // Failures pass NetworkResult.error(null), so the throwable's message is not carried
        // along.
        liveData.k(NetworkResult.error(null));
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
