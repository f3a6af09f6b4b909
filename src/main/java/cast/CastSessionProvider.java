package cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * The cast session the rows play through: the current session of the app's CastContext, or null
 * when nothing is connected (or Cast is unavailable on the device).
 */
public final class CastSessionProvider {

    private CastSessionProvider() {
    }

    public static CastSession getSession(Context context) {
        try {
            return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static CastSession getCurrentSession(Context context) {
        return getSession(context);
    }
}
