/*
 * Stores the arguments for one of two composable calls and makes that call when invoked with a
 * Composer, returning Unit. Kind 0 calls FadeAnimations.animatedFadeIn with a Modifier and content
 * lambda, and any other kind calls h.a with a FilterOptionsEnum and a Function0. Both branches use
 * flag, number and $changedBits in the same way, and the second invoke argument is never read.
 */
package com.misano.epsy.core.ui.designsystem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.Modifier;

import com.misano.feature.timeline.FilterOptionsEnum;

import kotlin.Unit;

public final class ComposableWrapperAlt implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final Object target;
    public final int number;
    public final boolean flag;
    public final kotlin.e_2 content;
    /**
     * Its value with the lowest bit set passes through d_2.f0 in both branches to form the final
     * argument, so 8 becomes 9 before that call.
     */
    public final int $changedBits;

    /**
     * Kind 1 keeps a FilterOptionsEnum in target and an Function0 in content. Kind 0 keeps a Modifier
     * and the content lambda there instead.
     */
    public ComposableWrapperAlt(final FilterOptionsEnum filterOptionsEnum, final int number, final boolean flag, final Function0 action, final int changedBits) {
        this.kind = 1;
        this.target = filterOptionsEnum;
        this.number = number;
        this.flag = flag;
        this.content = action;
        this.$changedBits = changedBits;
    }

    /**
     * The Modifier goes to target and the lambda to content, and case 0 of invoke casts them back
     * to those types.
     */
    public ComposableWrapperAlt(final boolean flag, final int number, final Modifier modifier, final androidx.compose.runtime.internal.ComposableLambdaImpl content, final int changedBits) {
        this.kind = 0;
        this.flag = flag;
        this.number = number;
        this.target = modifier;
        this.content = content;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                final androidx.compose.runtime.internal.ComposableLambdaImpl lambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                FadeAnimations.animatedFadeIn(this.flag, this.number, (Modifier) this.target, lambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so target must hold a FilterOptionsEnum and
            // content a Function0, or the casts throw.
            default: {
                final Composer composer = (Composer) o;
                final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
                aws.sdk.kotlin.services.s3.serde.h.a((FilterOptionsEnum) this.target, this.number, this.flag, (Function0) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
