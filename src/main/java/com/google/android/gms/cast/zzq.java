/*
 * Interface of three Task-returning operations keyed by strings, one of which also takes a
 * RemoteMediaClient; extending HasApiKey also requires getApiKey.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.tasks.Task;

@ShowFirstParty
public interface zzq extends HasApiKey {
    Task a(String value, RemoteMediaClient remoteMediaClient);

    Task zzr(String value);

    Task zzf(String first, String second);
}
