package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthScreenKt;
import com.google.android.gms.internal.mlkit_vision_face.w4_2;

import kotlin.Unit;

/**
 * Holds a string, a flag and an action for one of two composable calls, repeated each time invoke
 * runs with a Composer.
 */
public final class DobVerificationWrapper implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;
    public final int $changedBits;

    public DobVerificationWrapper(final String text, final boolean flag, final Function0 action, final int changedBits) {
        this.kind = 0;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.$changedBits = changedBits;
    }

    /**
     * The constructor is chosen by parameter order alone: (String, boolean) gives kind 0 and
     * (boolean, String) gives kind 1. Swapping the arguments changes which screen renders.
     */
    public DobVerificationWrapper(final boolean flag, final String text, final Function0 action, final int changedBits) {
        this.kind = 1;
        this.flag = flag;
        this.text = text;
        this.action = action;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final String text = this.text;
                final boolean flag = this.flag;
                w4_2.a(updateChangedFlags, this.action, composer, text, flag);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 goes here.
            default: {
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final boolean flag = this.flag;
                final String text = this.text;
                PatientDateOfBirthScreenKt.handleBottomSheet(updateChangedFlags, this.action, composer, text, flag);
                return Unit.INSTANCE;
            }
        }
    }
}
