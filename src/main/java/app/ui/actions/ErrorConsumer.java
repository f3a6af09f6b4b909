package app.ui.actions;

import android.content.Intent;
import android.webkit.WebView;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.elsator.ui.downloadmanager.ui.adddownload.AddDownloadActivity;
import com.elsator.ui.downloadmanager.ui.browser.BrowserActivity;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import app.player.intents.IntentParams;
import app.player.intents.SettingsFragment;

import downloadparams.AddDownloadParams;

import filters.ItemPredicate;

import java.util.List;

import sorting.SortComparator;

/**
 * Behaviour depends on kind and on which interface method is called; each method casts target to
 * the type it needs, so a mismatch throws ClassCastException.
 */
public final class ErrorConsumer implements eg.c_2, kf.c_2, kf.d_2, MediaCodecUtil.e_2 {
    public final int kind;
    public final Object target;

    public ErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int a(Object obj) {
        // Returns 1 only when codecInfo.b equals format.n or MediaCodecUtil.b(format), and both
        // c(format, false) and d(format) return true; otherwise 0.
        i2.r_2 format = (i2.r_2) this.target;
        androidx.media3.exoplayer.mediacodec.d_2 codecInfo = (androidx.media3.exoplayer.mediacodec.d_2) obj;
        if (!codecInfo.b.equals(format.n)) {
            if (!codecInfo.b.equals(MediaCodecUtil.b(format))) {
                return 0;
            }
        }
        return (!codecInfo.c(format, false) || !codecInfo.d(format)) ? 0 : 1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0 logs the message and then the cause for a MovieDetailViewModel target.
            case 0:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) obj2;
                Throwable th = (Throwable) obj;
                movieDetailViewModel.getClass();
                bk.a_2.a_3 logTree = bk.a_2.a;
                Object[] objArr = {th.getMessage()};
                logTree.e("In onError()%s", objArr);
                logTree.g(th.getCause());
                return;
            // Any other kind treats target as a BrowserActivity and obj as a download request.
            default:
                BrowserActivity browserActivity = (BrowserActivity) obj2;
                BrowserViewModel.DownloadRequest request = (BrowserViewModel.DownloadRequest) obj;
                BrowserViewModel browserViewModel = browserActivity.viewModel;
                WebView webView = browserActivity.webView;
                browserViewModel.getClass();
                // Loading is stopped and errorType set to UNKNOWN before the url is checked, so
                // this happens even when the request has no url.
                webView.stopLoading();
                browserViewModel.loadingStopped = true;
                browserViewModel.errorType.i(BrowserViewModel.ErrorType.UNKNOWN);
                String str = request.url;
                // Without a url the add-download screen is not opened.
                if (str != null) {
                    AddDownloadParams addDownloadParams = new AddDownloadParams();
                    addDownloadParams.url = str;
                    Intent intent = new Intent(browserActivity, (Class<?>) AddDownloadActivity.class);
                    intent.putExtra("init_params", addDownloadParams);
                    browserActivity.startActivityForResult(intent, 0);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Runs the list through filter, transform, map, collect and sort, in that order; the list,
        // the predicate and sortComparator are passed to ah.e_2.i with the messages shown.
        SettingsFragment params = (SettingsFragment) this.target;
        List list = (List) obj;
        ah.e_2.i(list, "source is null");
        sf.g_2 source = new sf.g_2<>(list);
        ItemPredicate predicate = params.filter;
        ah.e_2.i(predicate, "predicate is null");
        sf.d_2 filtered = new sf.d_2<>(source, predicate);
        IntentParams listParams = params.params;
        listParams.getClass();
        com.google.gson.internal.a_2 transform = new com.google.gson.internal.a_2(listParams, 4);
        sf.d_2 transformed = new sf.d_2<>(filtered, transform);
        a0.g_2 mapper = new a0.g_2();
        ff.j mapped = new sf.h_2<>(transformed, mapper);
        SortComparator sortFunction = params.params.sortComparator;
        ah.e_2.i(sortFunction, "sortFunction is null");
        sf.k_2 collected = mapped.i().a();
        mf.a_2.g_2 sorter = new mf.a_2.g_2<>(sortFunction);
        sf.h_2 sorted = new sf.h_2<>(collected, sorter);
        return new sf.e_2<>(sorted).i();
    }

    /**
     * The callback is not stored; only target is kept, with kind fixed at 3.
     */
    public ErrorConsumer(x4.d0_2 target, x4.c0_2 callback) {
        this.kind = 3;
        this.target = target;
    }
}
