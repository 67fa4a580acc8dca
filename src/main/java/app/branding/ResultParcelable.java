/*
 * Marker interface that adds nothing to Parcelable, so implementers supply its methods.
 */
package app.branding;

import android.os.Parcelable;

public interface ResultParcelable extends Parcelable {
}
