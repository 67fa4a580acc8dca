/*
 * The composable body produces no output and ends its group early when the composer allows
 * skipping.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

// Composable content that renders nothing.
public final class EmptyContent implements Function2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(final Object composerArgument, final Object changed) {
        final Composer composer = (Composer) composerArgument;
        // Skipping is only considered when the low two bits of changed equal 2, so 6 & 3 = 2
        // qualifies while 7 & 3 = 3 does not.
        if ((((Number) changed).intValue() & 0x3) == 0x2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
