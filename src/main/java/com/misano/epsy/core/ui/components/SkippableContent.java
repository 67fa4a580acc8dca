/*
 * Two Function2 composable bodies, chosen by kind, that draw nothing; both cases run the same skip
 * check. FIRST and SECOND are the shared instances that ComposableSingletons wraps.
 */
package com.misano.epsy.core.ui.components;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

// Empty composable body: it only skips the group when nothing has changed.
public final class SkippableContent implements Function2 {
    public static final SkippableContent FIRST = new SkippableContent(0);
    public static final SkippableContent SECOND = new SkippableContent(1);
    public final int kind;

    public SkippableContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArgument;
                // Skipping is only considered when the low two bits of changed are exactly 2: for
                // example, 2 or 6 qualify, but 3 does not.
                if ((((Number) changed).intValue() & 3) == 2) {
                    // This cast requires a ComposerImpl; any other Composer throws
                    // ClassCastException.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // skipToGroupEnd is only called while the composer reports skipping; otherwise
                    // the method returns Unit.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArgument;
                // Same check as case 0; the two kinds differ only in identity.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
