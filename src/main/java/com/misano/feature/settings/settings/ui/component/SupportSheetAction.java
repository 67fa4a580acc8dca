package com.misano.feature.settings.settings.ui.component;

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
 * Zero-argument sheet action; variant 0 runs the first block and every other value runs the
 * second.
 */
public final class SupportSheetAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The integer comes last but sets variant, which alone chooses the branch in invoke.
     */
    public SupportSheetAction(CoroutineScope scope, SheetState sheetState, kotlin.jvm.functions.Function0 action, int i) {
        this.variant = i;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                final SheetState sheetState = this.sheetState;
                // onDismiss is not called directly: it goes into BottomSheetLambda tagged 9 and runs
                // when the launched hide completes.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> sheetState.hide((Continuation) cont)).invokeOnCompletion((Function1) new BottomSheetLambda(this.onDismiss, 9));
                return Unit.INSTANCE;
            default:
                final SheetState otherSheetState = this.sheetState;
                // This mirrors case 0 with tag 10, so the two branches must change together.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> otherSheetState.hide((Continuation) cont)).invokeOnCompletion((Function1) new BottomSheetLambda(this.onDismiss, 10));
                return Unit.INSTANCE;
        }
    }
}
