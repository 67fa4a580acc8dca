package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_common.o_2;

import common.Checks;

import parcels.SafeParcelBase;

import java.util.ArrayList;
import java.util.Arrays;

public final class InstallRequestParcel extends SafeParcelBase {
    public static final Parcelable.Creator<InstallRequestParcel> CREATOR = new InstallRequestCreator();

    public final ArrayList items;

    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;

    public InstallRequestParcel(ArrayList items, boolean enabled, String primaryText, String secondaryText) {
        Checks.checkNotNull(items);
        this.items = items;
        this.enabled = enabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * null and other types are never equal. All four fields must match, with the strings compared
     * null-tolerantly.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof InstallRequestParcel) {
            InstallRequestParcel other = (InstallRequestParcel) obj;
            return enabled == other.enabled && Checks.equal(items, other.items)
                    && Checks.equal(primaryText, other.primaryText)
                    && Checks.equal(secondaryText, other.secondaryText);
        }
        return false;
    }

    public final int hashCode() {
        // Uses exactly the fields equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[] {enabled, items, primaryText, secondaryText});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1–4 must match the switch in InstallRequestCreator. Renumbering makes existing
        // parcels read into the wrong fields.
        int outerSize = o_2.h(dest, 20293);
        o_2.g(dest, 1, items);
        o_2.j(dest, 2, 4);
        // enabled travels as int 1 or 0 and is read back as field 2.
        dest.writeInt(enabled ? 1 : 0);
        o_2.e(dest, 3, primaryText);
        o_2.e(dest, 4, secondaryText);
        // Closes the block opened with outerSize. Every field write must sit between the two
        // calls.
        o_2.i(dest, outerSize);
    }
}
