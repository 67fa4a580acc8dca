/*
 * A zero-argument callback that keeps a scope, a sheet state and a dismiss callback from its
 * constructor. Each time it is invoked, it passes the scope and a new
 * DataExportPageKt$SuccessSheet$1$1$1$1 built from sheetState to C_2.D, then chains a
 * BottomSheetLambda wrapping onDismiss onto the result.
 */
package com.misano.feature.settings.dataexport;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.D2_2;

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class DataExportSuccessSheetAction implements Function0 {
    public final c_2 scope;
    public final D2_2 sheetState;
    public final Function0 onDismiss;

    public DataExportSuccessSheetAction(final c_2 scope, final D2_2 sheetState, final Function0 onDismiss) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Runs the sheet coroutine and calls onDismiss once it completes
        C_2.D(this.scope, null, null, new DataExportPageKt$SuccessSheet$1$1$1$1(this.sheetState, null), 3).D(new BottomSheetLambda(this.onDismiss, 8));
        return Unit.INSTANCE;
    }
}
