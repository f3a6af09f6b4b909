/*
 * Result type for zzo calls that carries only a Status. Every accessor of
 * Cast.ApplicationConnectionResult returns null or false, so callers must check getStatus before
 * using anything else.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzn implements Cast.ApplicationConnectionResult {
    /**
     * The status given at construction, returned unchanged by getStatus.
     */
    public final Status a;

    public zzn(zzo operation, Status status) {
        this.a = status;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final ApplicationMetadata u0() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final String M() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final String getSessionId() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final boolean F() {
        return false;
    }

    @Override
    public final Status getStatus() {
        return this.a;
    }
}
