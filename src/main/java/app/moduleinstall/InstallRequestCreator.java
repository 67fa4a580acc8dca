/*
 * Rebuilds an InstallRequestParcel from a safe-parcel stream. After validating the object header,
 * it reads fields by id until the data position reaches the end that header returned, then checks
 * it stopped exactly there. Id 1 is a typed Feature list, id 2 a boolean, and ids 3 and 4 strings.
 * Fields missing from the stream keep their null or false defaults.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class InstallRequestCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int outerSize = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = null;
        boolean enabled = false;
        String primaryText = null;
        String secondaryText = null;
        while (parcel.dataPosition() < outerSize) {
            int hdr = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id.
            switch ((char) hdr) {
                case 1:
                    items = SafeParcelReader.createTypedList(parcel, hdr, Feature.CREATOR);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, hdr);
                    break;
                case 3:
                    primaryText = SafeParcelReader.createString(parcel, hdr);
                    break;
                case 4:
                    secondaryText = SafeParcelReader.createString(parcel, hdr);
                    break;
                // Ids other than 1–4 are skipped rather than ending the read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, hdr);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, outerSize);
        // If field 1 never appears, items stays null and the InstallRequestParcel constructor
        // throws through Preconditions.checkNotNull.
        return new InstallRequestParcel(items, enabled, primaryText, secondaryText);
    }

    /**
     * Array for batch parcel reads; its elements start as null.
     */
    public final Object[] newArray(int i) {
        return new InstallRequestParcel[i];
    }
}
