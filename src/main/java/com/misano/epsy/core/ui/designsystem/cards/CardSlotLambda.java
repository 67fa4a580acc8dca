/*
 * Composable wrapper that runs a captured ComposableLambdaImpl with 0 as its changed value, unless
 * the low two bits of the incoming changed value equal 2 and the composer is skipping; in that
 * case it jumps to the group's end.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Invokes the wrapped composable content unless the composer can skip.
public final class CardSlotLambda implements Function2 {
    public final int variant;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public CardSlotLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Content runs unless changedArg & 3 equals 2 and the composer is skipping, which
                // skips to the group's end instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    this.content.invoke(composer, (Integer) 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 lands here and behaves the same as case 0.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                // Same check as case 0: a changed value of 6 gives 6 & 3 = 2 and may skip, while 5
                // gives 1 and always runs the content.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    this.content.invoke(composer2, (Integer) 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
