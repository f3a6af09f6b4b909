/*
 * RemoteCall that starts a remote display request. accept takes the zzeu client and the Task's
 * completion source, wraps the source with the CastRemoteDisplayClient in a zzx callback, and
 * calls zzi on the client's zzez service with that callback and the context's API metadata. zzx
 * then completes the Task from its zzd and zzf callbacks.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.cast.zzeu;
import com.google.android.gms.internal.cast.zzez;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzz implements RemoteCall {
    public final CastRemoteDisplayClient a;

    public zzz(CastRemoteDisplayClient castRemoteDisplayClient) {
        this.a = castRemoteDisplayClient;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object remoteClient, Object completionSource) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        // The client is cast through BaseGmsClient to zzeu; a client of another type fails with
        // ClassCastException.
        zzeu client = (zzeu) ((BaseGmsClient) remoteClient);
        zzx callbacks = new zzx(this.a, taskCompletionSource);
        ((zzez) client.getService()).zzi(callbacks, zzff.zza(client.getContext()));
    }
}
