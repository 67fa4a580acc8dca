/*
 * Immutable safe-parcel value holding a list, a boolean and two strings. writeToParcel emits them
 * under ids 1 to 4, and InstallRequestCreator, reached through CREATOR, reads them back. The ids
 * and types must therefore match in both classes. equals and hashCode both cover all four fields.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

public final class InstallRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InstallRequestParcel> CREATOR = new InstallRequestCreator();

    public final ArrayList items;

    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;

    public InstallRequestParcel(ArrayList items, boolean enabled, String primaryText, String secondaryText) {
        // A null list throws here, so every instance has non-null items; either string may be
        // null.
        Preconditions.checkNotNull(items);
        this.items = items;
        this.enabled = enabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof InstallRequestParcel) {
            InstallRequestParcel other = (InstallRequestParcel) obj;
            // The comparison order differs from hashCode's array order, but both use all four
            // fields, so equal objects hash alike.
            return enabled == other.enabled && Objects.equal(items, other.items)
                    && Objects.equal(primaryText, other.primaryText)
                    && Objects.equal(secondaryText, other.secondaryText);
        }
        return false;
    }

    public final int hashCode() {
        // The boolean is boxed into the array, and the list's hash comes from its elements'
        // hashCode.
        return Arrays.hashCode(new Object[] {enabled, items, primaryText, secondaryText});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int outerSize = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, items, false);
        SafeParcelWriter.writeBoolean(dest, 2, enabled);
        // With false as the last argument, a null string is left out of the stream, and the reader
        // then keeps its null default.
        SafeParcelWriter.writeString(dest, 3, primaryText, false);
        SafeParcelWriter.writeString(dest, 4, secondaryText, false);
        // This completes the header begun at outerSize, so every field write must sit between the
        // two calls.
        SafeParcelWriter.finishObjectHeader(dest, outerSize);
    }
}
