/*
 * Pending call that builds a LaunchOptions with field a set to false and passes it, with itself as
 * callback, to castClient.l. An IllegalStateException there leads to a() instead of propagating.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class zzg extends zzo {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            LaunchOptions launchOptions = new LaunchOptions();
            launchOptions.a = false;
            castClient.l(launchOptions, this);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
