/*
 * Submits three text fields together. It hides the keyboard when a controller exists, then reads
 * all three states and passes them as Strings to onSubmit. A TripleInputAdapter fits as onSubmit
 * and turns the three values into a PasswordChanged event.
 */
package com.misano.feature.profile.personal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

public final class SubmitThreeFieldsAction implements kotlin.jvm.functions.Function0<Unit> {
    public final SoftwareKeyboardController focusManager;
    public final MutableState firstValue;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final MutableState secondValue;
    public final MutableState thirdValue;

    public SubmitThreeFieldsAction(SoftwareKeyboardController focusManager, kotlin.jvm.functions.Function3 onSubmit, MutableState firstValue, MutableState secondValue, MutableState thirdValue) {
        this.focusManager = focusManager;
        this.onSubmit = onSubmit;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SoftwareKeyboardController focusManager = this.focusManager;
        // The keyboard is hidden first, and only when focusManager is present.
        if (focusManager != null) {
            focusManager.hide();
        }
        // Values are read at press time in the order first, second, third and cast to String. A
        // non-String value throws before onSubmit runs.
        this.onSubmit.invoke((String) this.firstValue.getValue(), (String) this.secondValue.getValue(), (String) this.thirdValue.getValue());
        return Unit.INSTANCE;
    }
}
