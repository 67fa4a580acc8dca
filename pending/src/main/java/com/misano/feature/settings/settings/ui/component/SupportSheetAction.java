/*
 * Zero-argument callback that runs one of two fixed actions on the given sheet state. It builds a
 * block bound to sheetState, passes it with scope and the flag 3 to C_2.D, then hands onDismiss,
 * wrapped in a BottomSheetLambda, to D on the value that call returns.
 */
package com.misano.feature.settings.settings.ui.component;

import androidx.compose.material3.D2_2;

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class SupportSheetAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final c_2 scope;
    public final D2_2 sheetState;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public SupportSheetAction(c_2 scope, D2_2 sheetState, kotlin.jvm.functions.Function0 action, int i) {
        this.variant = i;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the first block class and BottomSheetLambda tag 9; every other variant
        // takes the second block class and tag 10.
        switch (this.variant) {
            case 0:
                SupportSheetKt$SupportSheet$1$1$1$1$1$1 block = new SupportSheetKt$SupportSheet$1$1$1$1$1$1(this.sheetState, null);
                C_2.D(this.scope, null, null, block, 3).D(new BottomSheetLambda(this.onDismiss, 9));
                return Unit.INSTANCE;
            default:
                SupportSheetKt$SupportSheet$1$1$1$2$1$1 otherBlock = new SupportSheetKt$SupportSheet$1$1$1$2$1$1(this.sheetState, null);
                C_2.D(this.scope, null, null, otherBlock, 3).D(new BottomSheetLambda(this.onDismiss, 10));
                return Unit.INSTANCE;
        }
    }
}
