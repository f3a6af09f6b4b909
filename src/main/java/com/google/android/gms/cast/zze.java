/*
 * Client builder that turns the options given to GoogleApiClient into an internal zzx Cast client,
 * forwarding the context, looper, settings and both connection listeners unchanged.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zze extends Api.AbstractClientBuilder {
    public zze() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast runs before the check below, so options of another type fail with
        // ClassCastException.
        Cast.CastOptions castOptions = (Cast.CastOptions) apiOptions;
        Preconditions.j(castOptions, "Setting the API options is required.");
        // Fields a, b and c of the options fill the fourth, sixth and seventh arguments, with a
        // fixed 0 as the fifth.
        return new com.google.android.gms.cast.internal.zzx(context, looper, clientSettings, castOptions.a, 0, castOptions.b, castOptions.c, connectionCallbacks, onConnectionFailedListener);
    }
}
