/*
 * Runs one of two deferred actions chosen by kind, with target cast to the type that kind expects.
 */
package app.splash;

import androidx.core.widget.ContentLoadingProgressBar;

import com.elsator.EasyPlexApp;

import app.catalog.ListProvider;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 is handled in the switch; every other kind falls through and treats target
        // as a ContentLoadingProgressBar to hide.
        switch (kind) {
            case 0: {
                UpdateCheckObserver observer = (UpdateCheckObserver) target;
                ListProvider listProvider = observer.activity.layoutBinding;
                String appKey = EasyPlexApp.getAppKey();
                // Repeats the hash check with the app key off the main thread and delivers the
                // result on the main thread to a FollowUpCheckObserver that wraps the original
                // observer.
                listProvider.repository.checkHash(appKey)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new FollowUpCheckObserver(observer));
                return;
            }
        }
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
        progressBar.hide();
    }
}
