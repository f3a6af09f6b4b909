package com.elsator;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Cast engine (a Play-services module that Robolectric has not): the app's
 * CastContext with no Cast device around, so the screens that read it in onCreate run as on a phone
 * with nothing to cast to (no session, state "no devices").
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    private static CastContext context;
    private static SessionManager sessions;

    /** An instance that no constructor ran for (the real ones start the engine), with its shadow. */
    static <T> T allocate(Class<T> type, Object shadow) {
        try {
            java.lang.reflect.Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            T instance = type.cast(((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type));
            java.lang.reflect.Field data = type.getDeclaredField(org.robolectric.internal.bytecode.ShadowConstants.CLASS_HANDLER_DATA_FIELD_NAME);
            data.setAccessible(true);
            data.set(instance, shadow);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    @Implementation
    protected static CastContext getSharedInstance() {
        if (context == null) {
            context = allocate(CastContext.class, new ShadowCastContext());
            sessions = allocate(SessionManager.class, new ShadowSessionManager());
        }
        return context;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessions;
    }

    @Implementation
    protected androidx.mediarouter.media.MediaRouteSelector getMergedSelector() {
        return androidx.mediarouter.media.MediaRouteSelector.EMPTY;
    }

    @Implementation
    protected int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
    }

    /** The session manager of that context: no session, listeners kept by nobody. */
    @Implements(SessionManager.class)
    public static class ShadowSessionManager {
        @Implementation
        protected CastSession getCurrentCastSession() {
            return null;
        }

        @Implementation
        protected void addSessionManagerListener(SessionManagerListener listener, Class type) {
        }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener listener, Class type) {
        }
    }
}
