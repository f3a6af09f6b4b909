/*
 * Remote display callbacks that end one pending Task. On an error or a disconnect they log through
 * the client's a field, call b() on the client, then pass a Status and the task source to
 * TaskUtil.a.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

final class zzx extends zzy {
    public final TaskCompletionSource a;
    public final CastRemoteDisplayClient b;

    public zzx(CastRemoteDisplayClient castRemoteDisplayClient, TaskCompletionSource taskCompletionSource) {
        this.a = taskCompletionSource;
        // A null client throws NullPointerException here, so the object never exists with b unset.
        Objects.requireNonNull(castRemoteDisplayClient);
        this.b = castRemoteDisplayClient;
    }

    @Override
    public final void zzd(int errorCode, ApiMetadata apiMetadata) throws RemoteException {
        Object[] args = {Integer.valueOf(errorCode)};
        this.b.a.b("onError: %d", args);
        this.b.b();
        // The error path passes Status.y while the disconnect path passes Status.e, so callers can
        // tell the two endings apart by status.
        TaskUtil.a(Status.y, null, this.a);
    }

    @Override
    public final void zzf(ApiMetadata apiMetadata) throws RemoteException {
        this.b.a.b("onDisconnected");
        this.b.b();
        TaskUtil.a(Status.e, null, this.a);
    }
}
