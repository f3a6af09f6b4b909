/*
 * Pending call that invokes castClient.l with null options and itself as the callback, unlike zzg,
 * which passes a LaunchOptions. An IllegalStateException is caught and sent to a().
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class zzh extends zzo {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            castClient.l(null, this);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
