package com.misano.feature.profile.personal;

import androidx.compose.runtime.d0_2;
import androidx.compose.ui.platform.J0_2;
import androidx.compose.ui.platform.b0_2;

import kotlin.Unit;

/**
 * Submits three text fields together in one call.
 */
public final class SubmitThreeFieldsAction implements kotlin.jvm.functions.Function0 {
    public final J0_2 focusManager;
    public final d0_2 firstValue;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final d0_2 secondValue;
    public final d0_2 thirdValue;

    public SubmitThreeFieldsAction(J0_2 focusManager, kotlin.jvm.functions.Function3 onSubmit, d0_2 firstValue, d0_2 secondValue, d0_2 thirdValue) {
        this.focusManager = focusManager;
        this.onSubmit = onSubmit;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        J0_2 focusManager = this.focusManager;
        // The focus call runs first, and only when focusManager is present.
        if (focusManager != null) {
            ((b0_2) focusManager).a();
        }
        // Values are read at click time and passed in the order first, second, third.
        this.onSubmit.invoke((String) this.firstValue.getValue(), (String) this.secondValue.getValue(), (String) this.thirdValue.getValue());
        return Unit.INSTANCE;
    }
}
