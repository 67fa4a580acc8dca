/*
 * Holds the arguments for one of three composable calls and makes that call when invoked with a
 * Composer, returning Unit. Each constructor fixes kind and fills the shared fields target, number
 * and content with what its call needs, so their runtime types depend on kind: a Modifier and
 * ComposableLambdaImpl for kind 0, a String and Function0 for kind 1, and a String and Function3
 * for kind 2. invoke never reads its second argument.
 */
package com.misano.epsy.core.ui.designsystem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.Modifier;

import com.misano.feature.logging.components.LoggingComposables;

import kotlin.Unit;

import app.medication.timepicker.MedicationTimePicker;

public final class ComposableWrapper implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Passed unchanged as the int argument right after target in every branch.
     */
    public final int number;
    public final Object target;
    public final kotlin.e_2 content;
    /**
     * In kinds 0 and 1 this value, with its lowest bit set, goes through d_2.f0 to form the flags
     * argument; in kind 2 it is instead passed to ChangeTimeView as a plain int.
     */
    public final int $dirtyBits;
    /**
     * Passed as the last argument in kinds 0 and 1, while in kind 2 it is the value whose
     * lowest-bit-set form feeds d_2.f0.
     */
    public final int $changedBits;

    public ComposableWrapper(int number, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, int dirtyBits, int changedBits) {
        this.kind = 0;
        this.number = number;
        this.target = modifier;
        this.content = content;
        this.$dirtyBits = dirtyBits;
        this.$changedBits = changedBits;
    }

    /**
     * Parameter order follows the kind 2 call, where dirtyBits sits between number and the
     * Function3.
     */
    public ComposableWrapper(String str, int number, int dirtyBits, Function3 action, int changedBits) {
        this.kind = 2;
        this.target = str;
        this.number = number;
        this.$dirtyBits = dirtyBits;
        this.content = action;
        this.$changedBits = changedBits;
    }

    public ComposableWrapper(String str, int number, Function0 action, int dirtyBits, int changedBits) {
        this.kind = 1;
        this.target = str;
        this.number = number;
        this.content = action;
        this.$dirtyBits = dirtyBits;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // OR with 1 sets the lowest bit before d_2.f0, so a $dirtyBits of 6 becomes 7.
                int updateChangedFlags = d_2.f0(this.$dirtyBits | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                int changedBits = this.$changedBits;
                FadeAnimations.staggeredFadeIn(this.number, (Modifier) this.target, lambda, composer, updateChangedFlags, changedBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                int updateChangedFlags = d_2.f0(this.$dirtyBits | 1);
                Function0 action = (Function0) this.content;
                int changedBits = this.$changedBits;
                LoggingComposables.NotesView((String) this.target, this.number, action, composer, updateChangedFlags, changedBits);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here. target must then be a String and content an
            // Function3, or the casts throw.
            default: {
                Composer composer = (Composer) arg1;
                // Here the flags come from $changedBits instead, for example 4 | 1 = 5, and
                // $dirtyBits goes to ChangeTimeView as its third argument.
                int updateChangedFlags = d_2.f0(this.$changedBits | 1);
                MedicationTimePicker.ChangeTimeView((String) this.target, this.number, this.$dirtyBits, (Function3) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
