package com.misano.feature.settings.dataexport;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for the success sheet. It keeps no state between calls, so each invoke builds
 * fresh objects from scope, sheetState and onDismiss.
 */
public final class DataExportSuccessSheetAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public DataExportSuccessSheetAction(final CoroutineScope scope, final SheetState sheetState, final Function0 onDismiss) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Runs the sheet coroutine and calls onDismiss once it completes
        final SheetState sheetState = this.sheetState;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> sheetState.hide((Continuation) cont)).invokeOnCompletion((Function1) new BottomSheetLambda(this.onDismiss, 8));
        return Unit.INSTANCE;
    }
}
