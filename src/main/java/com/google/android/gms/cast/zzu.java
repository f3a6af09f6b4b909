/*
 * Client builder for the remote display API. It creates a zzew client with a Bundle holding
 * "configuration" set to 0 and forwards the context, looper, settings and connection listeners.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.cast.zzew;

final class zzu extends Api.AbstractClientBuilder {
    public zzu() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Bundle bundle = new Bundle();
        ((CastRemoteDisplay.CastRemoteDisplayOptions) apiOptions).getClass();
        bundle.putInt("configuration", 0);
        return new zzew(context, looper, clientSettings, null, bundle, null, connectionCallbacks, onConnectionFailedListener);
    }
}
