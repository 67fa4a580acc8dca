package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.B1_2;
import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import app.button.ButtonColors;

import com.google.android.gms.internal.mlkit_vision_face.u4_2;

import kotlin.Unit;

/**
 * Holds every argument of one u4_2.b call and repeats that call whenever invoke runs with a
 * Composer. The second invoke argument is ignored.
 */
public final class BottomSheetPartWrapper implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final D2_2 $sheetState;
    public final B1_2 sheetSettings;
    public final ButtonColors buttonColors;
    public final Function0 thirdAction;
    public final int $changedBits;
    public final int $defaultBits;

    public BottomSheetPartWrapper(final String firstText, final String secondText, final String thirdText, final Function0 firstAction, final Function0 secondAction, final D2_2 sheetState, final B1_2 sheetSettings, final ButtonColors buttonColors, final Function0 thirdAction, final int changedBits, final int defaultBits) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.$sheetState = sheetState;
        this.sheetSettings = sheetSettings;
        this.buttonColors = buttonColors;
        this.thirdAction = thirdAction;
        this.$changedBits = changedBits;
        this.$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Only changedBits gets its low bit set, e.g. 8 becomes 9. defaultBits goes through
        // unchanged.
        final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
        final Function0 thirdAction = this.thirdAction;
        final int defaultBits = this.$defaultBits;
        // Argument order must follow u4_2.b exactly: three strings, two actions, sheet state,
        // sheetSettings, buttonColors, the third action, then the composer and both bit sets.
        u4_2.b(this.firstText, this.secondText, this.thirdText, this.firstAction, this.secondAction, this.$sheetState, this.sheetSettings, this.buttonColors, thirdAction, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
