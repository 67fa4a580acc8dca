package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

/**
 * Recomposition lambda for the title section.
 */
public final class RecordVideoToggleContent implements Va.n_2 {
    public final boolean enabled;
    public final int flags;

    public RecordVideoToggleContent(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        k_2 composer = (k_2) obj;
        ((Integer) changed).intValue();
        // The changed argument is read and dropped. Captured flags get bit 0 set, so 0 becomes 1
        // and 2 becomes 3.
        int changedFlags = d_2.f0(flags | 1);
        RecordVideoViewKt.TitleSection(enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
