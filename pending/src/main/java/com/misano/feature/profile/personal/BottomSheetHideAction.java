/*
 * Zero-argument action that hands PersonalViewKt$BottomSheetEventHandler$5$1$1, built on the
 * stored sheet state, to C_2.D within the stored scope.
 */
package com.misano.feature.profile.personal;

import androidx.compose.material.g1_2;

import kotlin.Unit;

public final class BottomSheetHideAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.internal.c_2 scope;
    public final g1_2 sheetState;

    public BottomSheetHideAction(kotlinx.coroutines.internal.c_2 scope, g1_2 sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // invoke reads nothing back from C_2.D and always returns Unit.
        kotlinx.coroutines.C_2.D(this.scope, null, null, new PersonalViewKt$BottomSheetEventHandler$5$1$1(this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
