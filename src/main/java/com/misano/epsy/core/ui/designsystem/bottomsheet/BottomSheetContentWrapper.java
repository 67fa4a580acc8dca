package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import app.button.ButtonColors;

import com.google.android.gms.internal.mlkit_vision_face.u4_2;

import kotlin.Unit;

/**
 * Holds every argument of one u4_2.c call and repeats that call whenever invoke runs with a
 * Composer. The second invoke argument is ignored.
 */
public final class BottomSheetContentWrapper implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final D2_2 $sheetState;
    public final ButtonColors $config;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final int $changedBits;
    public final int $defaultBits;

    public BottomSheetContentWrapper(final String firstText, final String secondText, final String thirdText, final String fourthText, final Function0 firstAction, final Function0 secondAction, final D2_2 sheetState, final ButtonColors config, final Function0 thirdAction, final Function0 fourthAction, final int changedBits, final int defaultBits) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.$sheetState = sheetState;
        this.$config = config;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.$changedBits = changedBits;
        this.$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Only changedBits gets its low bit set, e.g. 2 becomes 3. defaultBits goes through
        // unchanged.
        final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
        final Function0 fourthAction = this.fourthAction;
        final int defaultBits = this.$defaultBits;
        // Argument order must follow u4_2.c exactly: four strings, two actions, sheet state,
        // colors, two more actions, then the composer and both bit sets.
        u4_2.c(this.firstText, this.secondText, this.thirdText, this.fourthText, this.firstAction, this.secondAction, this.$sheetState, this.$config, this.thirdAction, fourthAction, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
