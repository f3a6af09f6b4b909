/*
 * Rebuilds a VastAdsRequest from a Parcel. It reads records until the parcel position reaches the
 * bound returned by SafeParcelReader.C, keeps ids 2 and 3 as strings, and passes both to the
 * constructor. A string is null when its record is absent.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdg implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        String field2 = null;
        String field3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id; the full
            // header still goes to the reader call.
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.B(header, parcel);
                } else {
                    field3 = SafeParcelReader.i(header, parcel);
                }
            } else {
                field2 = SafeParcelReader.i(header, parcel);
            }
        }
        SafeParcelReader.n(end, parcel);
        return new VastAdsRequest(field2, field3);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VastAdsRequest[i];
    }
}
