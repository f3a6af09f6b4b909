/*
 * Rebuilds a VideoInfo from a Parcel by reading records up to the bound from SafeParcelReader.C
 * and mapping ids 2, 3 and 4 to the three int constructor arguments in that order.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzdh implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // Each int stays 0 if its record is missing, so a parcel carrying only id 3 yields
        // VideoInfo(0, value, 0).
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Any other id, including 0 or 1, is handed to SafeParcelReader.B rather
                        // than assigned.
                        SafeParcelReader.B(header, parcel);
                    } else {
                        field4 = SafeParcelReader.w(header, parcel);
                    }
                } else {
                    field3 = SafeParcelReader.w(header, parcel);
                }
            } else {
                field2 = SafeParcelReader.w(header, parcel);
            }
        }
        SafeParcelReader.n(end, parcel);
        return new VideoInfo(field2, field3, field4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VideoInfo[i];
    }
}
