/*
 * Pending call that registers itself on the Cast client with f(this), then writes a request parcel
 * and sends it to the service with code 14. An IllegalStateException from any step in the try is
 * caught and passed to a().
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.cast.zzff;

final class zzi extends zzo {
    @Override
    public final void b(com.google.android.gms.cast.internal.zzx castClient) throws RemoteException {
        try {
            castClient.f(this);
            zzbn payload = new zzbn();
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah) castClient.getService();
            // This check runs after f(this), so when c() is false the client gets e(2016) and no
            // parcel is sent.
            if (!castClient.c()) {
                castClient.e(2016);
                return;
            }
            ApiMetadata metadata = zzff.zza(castClient.getContext());
            Parcel parcel = service.zza();
            // Values go into the parcel in a fixed order: two null strings, the new zzbn, then the
            // metadata, followed by zzd with code 14.
            parcel.writeString(null);
            parcel.writeString(null);
            com.google.android.gms.internal.cast.zzc.zzc(parcel, payload);
            com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata);
            service.zzd(14, parcel);
        } catch (IllegalStateException unused) {
            a();
        }
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        b((com.google.android.gms.cast.internal.zzx) anyClient);
    }
}
