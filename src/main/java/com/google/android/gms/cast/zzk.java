/*
 * Pending call that invokes castClient.m with an empty string and itself as callback. An
 * IllegalStateException thrown there is caught and sent to a() instead.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

final class zzk extends com.google.android.gms.cast.internal.zzae {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            castClient.m("", this);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
