package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_common.n_2;

import features.ApiFeature;

import java.util.ArrayList;

public final class InstallRequestCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int outerSize = n_2.n(parcel);
        ArrayList items = null;
        boolean enabled = false;
        String primaryText = null;
        String secondaryText = null;
        // Reads fields until the block end, so fields may arrive in any order.
        while (parcel.dataPosition() < outerSize) {
            int hdr = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, header 0x00040002
            // gives id 2.
            switch ((char) hdr) {
                case 1:
                    items = n_2.e(parcel, hdr, ApiFeature.CREATOR);
                    break;
                case 2:
                    enabled = n_2.h(parcel, hdr);
                    break;
                case 3:
                    primaryText = n_2.c(parcel, hdr);
                    break;
                case 4:
                    secondaryText = n_2.c(parcel, hdr);
                    break;
                // Ids other than 1–4 are passed to n_2.m rather than ending the read.
                default:
                    n_2.m(parcel, hdr);
                    break;
            }
        }
        n_2.f(parcel, outerSize);
        // items is still null here if field 1 never appeared. Absent strings stay null.
        return new InstallRequestParcel(items, enabled, primaryText, secondaryText);
    }

    public final Object[] newArray(int i) {
        return new InstallRequestParcel[i];
    }
}
