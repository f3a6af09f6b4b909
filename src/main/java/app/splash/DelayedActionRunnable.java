package app.splash;

import androidx.core.widget.ContentLoadingProgressBar;

import com.elsator.EasyPlexApp;

import app.catalog.ListProvider;

import v2.o_2;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                UpdateCheckObserver observer = (UpdateCheckObserver) target;
                ListProvider listProvider = observer.activity.layoutBinding;
                String appKey = EasyPlexApp.getAppKey();
                listProvider.repository.checkAppKey(appKey)
                        .h(tg.a_2.b)
                        .f(ag.a_2.a())
                        .d(new FollowUpCheckObserver(observer));
                return;
            }
            case 1: {
                o_2 controller = (o_2) target;
                controller.U = true;
                controller.E();
                return;
            }
        }
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
        progressBar.d = true;
        progressBar.removeCallbacks(progressBar.f);
        progressBar.c = false;
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = progressBar.a;
        long elapsed = currentTimeMillis - startTime;
        if (elapsed < 500 && startTime != -1) {
            if (!progressBar.b) {
                progressBar.postDelayed(progressBar.e, 500 - elapsed);
                progressBar.b = true;
            }
        } else {
            progressBar.setVisibility(8);
        }
    }
}
