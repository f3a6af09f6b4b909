/*
 * Reports one "Normal" quality whose URL is read from SourceResolver.currentUrl at the moment run
 * executes, not when the runnable is created or posted.
 */
package app.stream;

import app.util4.QualityOption;
import resolver.LinkResolver;

import java.util.ArrayList;

public final class DelayedSourceRunnable implements Runnable {
    public final LinkResolver.QualityCallback callback;

    public DelayedSourceRunnable(LinkResolver.QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        QualityOption quality = new QualityOption();
        quality.label = "Normal";
        // Because the static field is read here, the reported URL is whatever the most recent
        // assignment stored, possibly null if nothing was assigned yet.
        quality.url = SourceResolver.currentUrl;
        qualities.add(quality);
        if (qualities.isEmpty()) {
            this.callback.onFailure();
        } else {
            this.callback.onQualities(qualities, false);
        }
    }
}
