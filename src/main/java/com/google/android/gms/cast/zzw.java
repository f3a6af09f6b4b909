/*
 * Subclass of zzy that overrides zzb, zzc, zzd and zze with bodies that throw, so only zzf keeps
 * zzy's UnsupportedOperationException behaviour.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;
import android.view.Surface;

import com.google.android.gms.common.api.ApiMetadata;

final class zzw extends zzy {
    @Override
    public final void zzb(int firstValue, int secondValue, Surface surface, ApiMetadata apiMetadata) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzc(ApiMetadata apiMetadata) {
        throw null;
    }

    @Override
    public final void zzd(int errorCode, ApiMetadata apiMetadata) throws RemoteException {
        throw null;
    }

    @Override
    public final void zze(boolean flag, ApiMetadata apiMetadata) {
        throw null;
    }
}
