/*
 * Pending call that checks TextUtils.isEmpty on a null session id. isEmpty(null) returns true, so
 * it sets a Status with code 2001 and the illegal-argument message as its result and returns
 * before any call to castClient.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

final class zzl extends com.google.android.gms.cast.internal.zzae {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        if (TextUtils.isEmpty(null)) {
            setResult(new Status(2001, "IllegalArgument: sessionId cannot be null or empty", null, null));
            return;
        }
        try {
            castClient.m(null, this);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
