// Stand-in for the Firebase app that Remote Config hangs on (firebase-config is not served here):
// one default app that hands out the stand-in components.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public <T> T get(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            return type.cast(remoteConfig);
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
