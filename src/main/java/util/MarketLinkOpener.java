package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page (market:// link) when an external player is missing.
 */
public final class MarketLinkOpener {
    private MarketLinkOpener() {
    }

    /** Points intent at the link and starts launch (the same intent at every caller). */
    public static void open(String link, Intent intent, Context context, Intent launch) {
        intent.setData(Uri.parse(link));
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException ignored) {
            // Neither the player nor a store app is available.
        }
    }

    /** Joins two texts (the topics' toString: its head and the built rest). */
    public static String concat(String first, String second) {
        return first + second;
    }
}
