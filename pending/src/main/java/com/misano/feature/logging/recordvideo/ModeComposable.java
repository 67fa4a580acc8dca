/*
 * Renders one of two SelectionButton functions when a composer invokes it. The constructor
 * captures index, size, click callback, flags and a mode for a later redraw, and invoke passes
 * them on unchanged apart from the flags. Mode 0 draws the record-video button, and every other
 * mode draws the seizure-event button.
 */
package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModeComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final int index;
    public final int size;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    public ModeComposable(int index, int size, kotlin.jvm.functions.Function0 onClick, int flags, int mode) {
        this.mode = mode;
        this.index = index;
        this.size = size;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags. For example, flags
                // 4 become 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int size = this.size;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                RecordVideoViewKt.SelectionButton(index, size, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int size2 = this.size;
                kotlin.jvm.functions.Function0 onClick2 = this.onClick;
                com.misano.feature.logging.seizure.ui.component.SeizureEventComponents.SelectionButton(index, size2, onClick2, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
