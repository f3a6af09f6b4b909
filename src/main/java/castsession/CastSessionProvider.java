package castsession;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;

/**
 * The cast session the rows play through, under the package the latest-episodes callbacks import
 * it from: the same as cast.CastSessionProvider (null when nothing is connected).
 */
public final class CastSessionProvider {

    private CastSessionProvider() {
    }

    public static CastSession getSession(Context context) {
        return cast.CastSessionProvider.getSession(context);
    }

    public static CastSession getCurrentSession(Context context) {
        return cast.CastSessionProvider.getCurrentSession(context);
    }
}
