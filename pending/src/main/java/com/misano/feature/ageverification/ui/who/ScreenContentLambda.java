package com.misano.feature.ageverification.ui.who;

import kotlin.Unit;

/**
 * caseIndex picks the target. 0 renders BottomSheetModal and any other value renders
 * BottomSheetHost, both with the same stored arguments.
 */
public final class ScreenContentLambda implements functions.Action2 {
    public final int caseIndex;
    public final functions.Action onAction;
    public final boolean isPatient;
    public final boolean isCaregiver;
    public final int updateFlags;

    public ScreenContentLambda(functions.Action onAction, boolean isPatient, boolean isCaregiver, int updateFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onAction = onAction;
        this.isPatient = isPatient;
        this.isCaregiver = isCaregiver;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int caseIndex = this.caseIndex;
        androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
        ((Integer) changed).intValue();
        switch (caseIndex) {
            case 0: {
                // Bit 0 is set on the stored flags before they are forwarded, in both branches.
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                WhoScreenKt.BottomSheetModal(onAction, isPatient, isCaregiver, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(updateFlags | 1);
                WhoScreenKt.BottomSheetHost(onAction, isPatient, isCaregiver, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
