package cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;

/** The current cast session lookup under the name the history rows' callbacks use (= CastSessionProvider). */
public final class CastSessionManager {
    private CastSessionManager() {
    }

    public static CastSession getCurrentSession(Context context) {
        return CastSessionProvider.getCurrentSession(context);
    }
}
