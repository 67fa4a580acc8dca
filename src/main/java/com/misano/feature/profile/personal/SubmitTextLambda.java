/*
 * Submits one text field's value. On invoke it hides the keyboard through the controller, if there
 * is one, then passes the current String from valueState to onSubmit.
 */
package com.misano.feature.profile.personal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

/**
 * Submit action for one text field. Both kind branches run the same steps.
 */
public final class SubmitTextLambda implements kotlin.jvm.functions.Function0<Unit> {
    /**
     * Any int works; values other than 0 take the default branch.
     */
    public final int kind;
    public final SoftwareKeyboardController focusManager;
    public final kotlin.jvm.functions.Function1 onSubmit;
    /**
     * Must hold a String or null; any other value throws ClassCastException at the cast on submit.
     */
    public final MutableState valueState;

    public SubmitTextLambda(SoftwareKeyboardController focusManager, kotlin.jvm.functions.Function1 onSubmit, MutableState valueState, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.onSubmit = onSubmit;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                SoftwareKeyboardController focusManager = this.focusManager;
                // The keyboard is hidden only when focusManager is present, and always before
                // submitting.
                if (focusManager != null) {
                    focusManager.hide();
                }
                // The value is read at invoke time, so any edits made after this action was
                // created are what get submitted.
                this.onSubmit.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
            }
            default: {
                SoftwareKeyboardController focusManager = this.focusManager;
                if (focusManager != null) {
                    focusManager.hide();
                }
                this.onSubmit.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
