/*
 * Pending call that registers itself with castClient.g(this). When c() holds, it sends the service
 * a parcel carrying only the API metadata, with code 4; otherwise it calls j(2016) and sends
 * nothing.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.cast.zzff;

final class zzj extends com.google.android.gms.cast.internal.zzae {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            castClient.g(this);
            // An IllegalStateException from this or any later step in the try is caught and passed
            // to a().
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.getService();
            if (!castClient.c()) {
                castClient.j(2016);
                return;
            }
            ApiMetadata metadata = zzff.zza(castClient.getContext());
            Parcel parcel = service.zza();
            com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata);
            service.zzd(4, parcel);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
