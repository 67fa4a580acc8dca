/*
 * Runs one view-model action followed by the onDone callback: variant 0 calls onImageSelected and
 * any other value calls deleteVideo(true). On both paths onDone runs second, and it is skipped if
 * the view-model call throws.
 */
package com.misano.feature.logging.seizure.ui.component;

import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;

import kotlin.Unit;

public final class SeizureClickAction implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function0 onDone;

    public final SeizureLoggingViewModel state;

    /**
     * The parameters come as view model, callback, variant, which is not the order of the fields.
     */
    public SeizureClickAction(SeizureLoggingViewModel seizureLoggingViewModel, kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.state = seizureLoggingViewModel;
        this.onDone = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.onImageSelected();
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.state.deleteVideo(true);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
