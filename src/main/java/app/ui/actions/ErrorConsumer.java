/*
 * One class that serves several callback roles, chosen by which method is called and by kind.
 * accept either logs a MovieDetailViewModel error (kind 0) or, for any other kind, stops a
 * BrowserActivity's page load and opens the add-download screen for the requested URL. apply
 * filters, maps and sorts a list using a SettingsFragment's settings, and a scores a
 * MediaCodecInfo against a Format. Each method casts target to the type it needs, so the
 * constructor arguments must match the method that will be called.
 */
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

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * Only accept reads kind: 0 selects the logging branch and any other value the browser branch.
     */
    public final int kind;
    public final Object target;

    public ErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // score used to sort decoders by format support (the body of a private MediaCodecUtil ScoreProvider)
    public final int a(Object obj) {
        // Returns 1 only when codecInfo.mimeType equals format.sampleMimeType or the alternative mime
        // type, and isFormatFunctionallySupported(format) returns true; otherwise 0.
        androidx.media3.common.Format format = (androidx.media3.common.Format) this.target;
        androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj;
        if (!codecInfo.mimeType.equals(format.sampleMimeType)) {
            // The alternative mime type is tried only when the sample mime type does not match.
            if (!codecInfo.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
                return 0;
            }
        }
        return !codecInfo.isFormatFunctionallySupported(format) ? 0 : 1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) obj2;
                Throwable th = (Throwable) obj;
                // getClass() only forces a NullPointerException for a null view model.
                movieDetailViewModel.getClass();
                timber.log.Timber.Forest logTree = timber.log.Timber.Forest;
                Object[] objArr = {th.getMessage()};
                logTree.i("In onError()%s", objArr);
                // The message is logged at info level, and then the throwable's cause at warn
                // level.
                logTree.w(th.getCause());
                return;
            default:
                BrowserActivity browserActivity = (BrowserActivity) obj2;
                BrowserViewModel.DownloadRequest request = (BrowserViewModel.DownloadRequest) obj;
                BrowserViewModel browserViewModel = browserActivity.viewModel;
                WebView webView = browserActivity.webView;
                browserViewModel.getClass();
                // Page loading is stopped and the view model is flagged with an UNKNOWN error
                // before any download screen is opened.
                webView.stopLoading();
                browserViewModel.loadingStopped = true;
                browserViewModel.errorType.set(BrowserViewModel.ErrorType.UNKNOWN);
                String str = request.url;
                // A null URL leaves the browser stopped with the error set but opens nothing.
                if (str != null) {
                    AddDownloadParams addDownloadParams = new AddDownloadParams();
                    addDownloadParams.url = str;
                    Intent intent = new Intent(browserActivity, (Class<?>) AddDownloadActivity.class);
                    intent.putExtra("init_params", addDownloadParams);
                    // The add-download screen is started for a result with request code 0, and its
                    // init_params carry only the URL.
                    browserActivity.startActivityForResult(intent, 0);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Runs the list through filter, transform, map, collect and sort, in that order; the list,
        // the predicate and sortComparator are checked for null with the messages shown.
        SettingsFragment params = (SettingsFragment) this.target;
        List list = (List) obj;
        java.util.Objects.requireNonNull(list, "source is null");
        io.reactivex.Observable source = io.reactivex.Observable.fromIterable(list);
        ItemPredicate predicate = params.filter;
        java.util.Objects.requireNonNull(predicate, "predicate is null");
        io.reactivex.Observable filtered = source.filter(predicate);
        IntentParams listParams = params.params;
        listParams.getClass();
        // The filter and the mapper are method references bound to the IntentParams read above,
        // while the comparator is read from params.params again at the sort step.
        io.reactivex.functions.Predicate transform = listParams::matches;
        io.reactivex.Observable transformed = filtered.filter(transform);
        io.reactivex.functions.Function mapper = listParams::toItem;
        io.reactivex.Observable mapped = transformed.map(mapper);
        SortComparator sortFunction = params.params.sortComparator;
        java.util.Objects.requireNonNull(sortFunction, "sortFunction is null");
        // toSortedList gathers every mapped item into one list before sorting, and blockingGet
        // waits for it on the calling thread; an empty input list yields an empty sorted list.
        io.reactivex.Single sorted = mapped.toSortedList(sortFunction);
        return sorted.blockingGet();
    }

    public ErrorConsumer(androidx.media3.common.Format target, Object callback) {
        // This constructor serves a(): kind is fixed at 3 and callback is not stored.
        this.kind = 3;
        this.target = target;
    }
}
