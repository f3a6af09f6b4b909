/*
 * Pending call that invokes k(null, null, this) on the internal Cast client, passing itself as the
 * callback. An IllegalArgumentException or IllegalStateException thrown there is caught and routed
 * to a().
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class zzf extends com.google.android.gms.cast.internal.zzae {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            castClient.k(null, null, this);
        } catch (IllegalArgumentException | IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
