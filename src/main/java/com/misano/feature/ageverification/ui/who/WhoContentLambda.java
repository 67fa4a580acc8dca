/*
 * Renders BottomSheetModal with a stored back callback and two role flags as the body of a
 * composable lambda. It skips that work when the change value and the composer allow skipping.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhoContentLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onBack;
    public final boolean isPatient;
    public final boolean isCaregiver;

    public WhoContentLambda(Function0<Unit> onBack, boolean isPatient, boolean isCaregiver) {
        this.onBack = onBack;
        this.isPatient = isPatient;
        this.isCaregiver = isCaregiver;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composerRef = (Composer) value;
        Composer composer;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (composer = composerRef).getSkipping()) {
            // skipToGroupEnd leaves the output of the previous composition in place instead of
            // calling BottomSheetModal again.
            composer.skipToGroupEnd();
        } else {
            boolean isCaregiver = this.isCaregiver;
            // Passes 0 as the change flags, so BottomSheetModal gets no knowledge of which of its
            // arguments changed.
            WhoScreenKtKt.BottomSheetModal(onBack, isPatient, isCaregiver, composerRef, 0);
        }
        return Unit.INSTANCE;
    }
}
