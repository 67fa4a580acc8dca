/*
 * Captures the arguments for LoggingComposables.CloseIconButton and calls it with them each time
 * it is invoked with a Composer.
 */
package com.misano.feature.logging.components;

import kotlin.Unit;

public final class LoggingScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final long mainColor;
    public final long textColor;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public LoggingScaffoldLambda(boolean enabled, long mainColor, long textColor, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.enabled = enabled;
        this.mainColor = mainColor;
        this.textColor = textColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only null-checked by getClass above; its value never reaches
        // CloseIconButton. Only the stored changed flags, with the lowest bit set, go through
        // updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoggingComposables.CloseIconButton(this.enabled, this.mainColor, this.textColor, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
