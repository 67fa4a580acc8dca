/*
 * Re-invokes TitleSection with the captured enabled flag whenever a composer calls it.
 */
package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Recomposition lambda for the title section.
 */
public final class RecordVideoToggleContent implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int flags;

    public RecordVideoToggleContent(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured flags first. For example, flags 0 become 1 before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RecordVideoViewKt.TitleSection(enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
