package com.misano.feature.ageverification.ui.who;

import kotlin.Unit;

/**
 * Content slot that shows BottomSheetModal with the stored callback and role flags.
 */
public final class WhoContentLambda implements functions.Action2 {
    public final functions.Action onBack;
    public final boolean isPatient;
    public final boolean isCaregiver;

    public WhoContentLambda(functions.Action onBack, boolean isPatient, boolean isCaregiver) {
        this.onBack = onBack;
        this.isPatient = isPatient;
        this.isCaregiver = isCaregiver;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
        androidx.compose.runtime.p_2 composer;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.p_2) composerRef).x()) {
            composer.L();
        } else {
            boolean isCaregiver = this.isCaregiver;
            // Always passes 0 as the flags argument, not a value derived from changed.
            WhoScreenKt.BottomSheetModal(onBack, isPatient, isCaregiver, composerRef, 0);
        }
        return Unit.INSTANCE;
    }
}
