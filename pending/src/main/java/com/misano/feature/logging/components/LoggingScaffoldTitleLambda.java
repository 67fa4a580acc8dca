/*
 * Captures the arguments for LoggingComposables.HeaderBar and calls it with them each time it is
 * invoked with a Composer.
 */
package com.misano.feature.logging.components;

import kotlin.Unit;

public final class LoggingScaffoldTitleLambda implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final long textColor;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    public final String title;
    public final int changed;

    /**
     * The constructor takes changed first, unlike the field order and HeaderBar's order, so
     * callers must pass it in that position.
     */
    public LoggingScaffoldTitleLambda(int changed, long color, long textColor, androidx.compose.runtime.internal.ComposableLambdaImpl icon, String title) {
        this.color = color;
        this.textColor = textColor;
        this.icon = icon;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // Apart from the null check above, the Integer argument is ignored; only the stored
        // changed, with its lowest bit set, feeds updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoggingComposables.HeaderBar(this.color, this.textColor, this.icon, this.title, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
