/*
 * Rebuilds a CastDevice from a Parcel. It reads tagged records up to the bound from
 * SafeParcelReader.C, stores each by its field id 2 through 21 in a local, and passes them to the
 * CastDevice constructor in id order. Records may come in any order, since each loop pass
 * dispatches on the id alone. Strings, the image list, the byte array and the object-typed fields
 * stay null when their records are absent.
 */
package com.google.android.gms.cast;

import android.net.Network;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzr implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.C(parcel);
        // Field 10 defaults to -1 when its record is missing, while the other int fields 7, 9 and
        // 13 default to 0.
        int field10 = -1;
        ArrayList images = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field11 = null;
        String field12 = null;
        String field14 = null;
        String field16 = null;
        com.google.android.gms.cast.internal.zzaa field18 = null;
        // Fields 19 and 20 are boxed, so a missing record stays null, distinct from an explicit 0
        // or false.
        Integer field19 = null;
        Boolean field20 = null;
        Network network = null;
        byte[] bytes = null;
        boolean field17 = false;
        int field13 = 0;
        int field7 = 0;
        int field9 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the id. For example, a header of 0x00040007
            // selects case 7, and the whole header is still passed to the reader.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.i(header, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.i(header, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.i(header, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.i(header, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.i(header, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.w(header, parcel);
                    break;
                case 8:
                    // Field 8 is a list of WebImage objects built through WebImage.CREATOR.
                    images = SafeParcelReader.m(parcel, header, WebImage.CREATOR);
                    break;
                case 9:
                    field9 = SafeParcelReader.w(header, parcel);
                    break;
                case 10:
                    field10 = SafeParcelReader.w(header, parcel);
                    break;
                case 11:
                    field11 = SafeParcelReader.i(header, parcel);
                    break;
                case 12:
                    field12 = SafeParcelReader.i(header, parcel);
                    break;
                case 13:
                    field13 = SafeParcelReader.w(header, parcel);
                    break;
                case 14:
                    field14 = SafeParcelReader.i(header, parcel);
                    break;
                case 15:
                    bytes = SafeParcelReader.c(header, parcel);
                    break;
                case 16:
                    field16 = SafeParcelReader.i(header, parcel);
                    break;
                case 17:
                    field17 = SafeParcelReader.o(header, parcel);
                    break;
                case 18:
                    // Fields 18 and 21 are nested parcelables, each read through its own type's
                    // CREATOR and cast to that type.
                    field18 = (com.google.android.gms.cast.internal.zzaa) SafeParcelReader.h(parcel, header, com.google.android.gms.cast.internal.zzaa.CREATOR);
                    break;
                case 19:
                    field19 = SafeParcelReader.x(header, parcel);
                    break;
                case 20:
                    field20 = SafeParcelReader.p(header, parcel);
                    break;
                case 21:
                    network = (Network) SafeParcelReader.h(parcel, header, Network.CREATOR);
                    break;
                default:
                    // Ids outside 2 through 21 are passed to SafeParcelReader.B and assigned to
                    // nothing.
                    SafeParcelReader.B(header, parcel);
                    break;
            }
        }
        // SafeParcelReader.n is given the same bound after the loop ends.
        SafeParcelReader.n(end, parcel);
        // Argument order matches field ids 2 to 21 one for one, so adding a field means a new case
        // plus an argument at the matching position.
        return new CastDevice(field2, field3, field4, field5, field6, field7, images, field9, field10, field11, field12, field13, field14, bytes, field16, field17, field18, field19, field20, network);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CastDevice[i];
    }
}
