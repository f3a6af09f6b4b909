/*
 * Base for pending Cast calls whose results are Cast.ApplicationConnectionResult. doExecute casts
 * the client to the internal zzx and hands it to b, which subclasses such as zzg, zzh and zzi
 * override.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class zzo extends com.google.android.gms.cast.internal.zzc {
    @Override
    public final Result createFailedResult(Status status) {
        return new zzn(this, status);
    }

    public void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        throw null;
    }

    @Override
    public void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
