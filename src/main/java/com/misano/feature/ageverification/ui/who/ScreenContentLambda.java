/*
 * Stores the callback, the two role flags and the change flags for a later replay of one of two
 * bottom-sheet composables. caseIndex 0 calls BottomSheetModal and any other value calls
 * BottomSheetHost. Each replay passes the stored arguments plus the composer and the flags with
 * bit 0 set.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    /**
     * Supplied by the caller, unlike the fixed indexes in MultiContentLambda. Any value other than
     * 0 takes the BottomSheetHost branch.
     */
    public final int caseIndex;
    public final Function0<Unit> onAction;
    public final boolean isPatient;
    public final boolean isCaregiver;
    public final int updateFlags;

    public ScreenContentLambda(Function0<Unit> onAction, boolean isPatient, boolean isCaregiver, int updateFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onAction = onAction;
        this.isPatient = isPatient;
        this.isCaregiver = isCaregiver;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int caseIndex = this.caseIndex;
        Composer composerRef = (Composer) value;
        ((Integer) changed).intValue();
        switch (caseIndex) {
            case 0: {
                // Bit 0 is ORed into the captured flags before updateChangedFlags, and the same is
                // done on both branches.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1);
                WhoScreenKtKt.BottomSheetModal(onAction, isPatient, isCaregiver, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1);
                WhoScreenKtKt.BottomSheetHost(onAction, isPatient, isCaregiver, composerRef, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
