package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.D2_2;

import kotlin.Unit;

import kotlinx.coroutines.C_2;

// Runs the action, then launches the sheet coroutine and calls the completion action when it finishes.
public final class BottomSheetDismissAction implements Function0 {
    public final int kind;
    public final Function0 onAction;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final D2_2 $sheetState;
    public final Function0 onComplete;

    public BottomSheetDismissAction(final int kind, final Function0 onAction, final Function0 onComplete, final D2_2 sheetState, final kotlinx.coroutines.internal.c_2 scope) {
        this.kind = kind;
        this.onAction = onAction;
        this.scope = scope;
        this.$sheetState = sheetState;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // The branches differ only in which block they launch and the number given to
        // AnswerOption, which equals the branch: 0, 1, or 2 for the default.
        switch (this.kind) {
            case 0: {
                // onAction runs synchronously first. If it throws, nothing is launched and
                // onComplete is never attached.
                this.onAction.invoke();
                final BottomSheetModalKt$BottomSheetModal$10$1$1$1$1$1 block = new BottomSheetModalKt$BottomSheetModal$10$1$1$1$1$1(this.$sheetState, null);
                C_2.D(this.scope, null, null, block, 3).D(new AnswerOption(this.onComplete, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                this.onAction.invoke();
                final BottomSheetModalKt$BottomSheetModal$10$1$1$2$1$1 block = new BottomSheetModalKt$BottomSheetModal$10$1$1$2$1$1(this.$sheetState, null);
                C_2.D(this.scope, null, null, block, 3).D(new AnswerOption(this.onComplete, 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 uses this branch.
            default: {
                this.onAction.invoke();
                final BottomSheetModalKt$BottomSheetModal$6$1$1$1$1$1 block = new BottomSheetModalKt$BottomSheetModal$6$1$1$1$1$1(this.$sheetState, null);
                C_2.D(this.scope, null, null, block, 3).D(new AnswerOption(this.onComplete, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
