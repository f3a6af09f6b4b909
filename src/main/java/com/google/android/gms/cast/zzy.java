/*
 * Base callback class whose five remote display callbacks all throw UnsupportedOperationException.
 * Subclasses override only the events they handle, as zzx does for zzd and zzf, so any other
 * callback reaching such a subclass fails loudly instead of being ignored.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;
import android.view.Surface;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.internal.cast.zzex;

class zzy extends zzex {
    @Override
    public void zzb(int firstValue, int secondValue, Surface surface, ApiMetadata apiMetadata) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(ApiMetadata apiMetadata) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(int errorCode, ApiMetadata apiMetadata) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze(boolean flag, ApiMetadata apiMetadata) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzf(ApiMetadata apiMetadata) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    public zzy() {
    }
}
