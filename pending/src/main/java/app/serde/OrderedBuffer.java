/*
 * Passes the string marker and the source's set to the parent and keeps the source's list as
 * entries; a source holding other types throws ClassCastException.
 */
package app.serde;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class OrderedBuffer extends ApplicationAuthHelper {
    public final ArrayList entries;

    public OrderedBuffer(androidx.work.impl.model.l_2 source) {
        super(ProtocolMarker.stringMarker, (LinkedHashSet) source.e);
        this.entries = (ArrayList) source.d;
    }
}
