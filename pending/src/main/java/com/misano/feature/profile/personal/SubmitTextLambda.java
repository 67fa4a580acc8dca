package com.misano.feature.profile.personal;

import androidx.compose.runtime.d0_2;
import androidx.compose.ui.platform.J0_2;
import androidx.compose.ui.platform.b0_2;

import kotlin.Unit;

/**
 * Submit action for one text field. Both $r8$classId branches run the same steps.
 */
public final class SubmitTextLambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final J0_2 focusManager;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final d0_2 valueState;

    public SubmitTextLambda(J0_2 focusManager, kotlin.jvm.functions.Function1 onSubmit, d0_2 valueState, int i) {
        this.$r8$classId = i;
        this.focusManager = focusManager;
        this.onSubmit = onSubmit;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                J0_2 focusManager = this.focusManager;
                // The focus call runs only when focusManager is present, and always before
                // submitting.
                if (focusManager != null) {
                    ((b0_2) focusManager).a();
                }
                // The text is read at click time rather than at construction, so onSubmit gets the
                // latest value.
                this.onSubmit.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
            }
            default: {
                J0_2 focusManager = this.focusManager;
                if (focusManager != null) {
                    ((b0_2) focusManager).a();
                }
                this.onSubmit.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
