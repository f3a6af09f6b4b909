package c0;

import android.content.Context;
import android.content.Intent;

/**
 * The external-player launchers' name for util.MarketLinkOpener: opens an app's store page when
 * the app is missing (delegating).
 */
public final class MarketLinkOpener {
    private MarketLinkOpener() {
    }

    public static void open(String link, Intent intent, Context context, Intent launch) {
        util.MarketLinkOpener.open(link, intent, context, launch);
    }
}
