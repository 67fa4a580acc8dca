/*
 * A zero-argument callback that sends one of two fixed events to the captured view model's
 * onAction, with kind choosing which.
 */
package com.misano.feature.settings.deleteaccount.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeleteAccountCallback implements Function0 {
    public final int kind;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountCallback(final DeleteAccountViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.onAction(ConfirmDeletionEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, such as 1 or -1, sends DismissDialogEvent.
            default: {
                this.viewModel.onAction(DismissDialogEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
