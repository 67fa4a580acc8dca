/*
 * Stored composable call that renders widgetContent (mode 0) or footer (any other mode) on the
 * captured MedicationWidget, using the composer given to invoke.
 */
package com.misano.feature.medicationwidget.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class MedicationWidgetContentWrapper implements Function2<Object, Object, Object> {
    public final int mode;
    public final MedicationWidget delegate;
    public final int flags;

    public MedicationWidgetContentWrapper(MedicationWidget delegate, int flags, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.flags = flags;
    }

    /**
     * As in MedicationWidgetContentCall, the changed argument is unused, and the saved flags with
     * bit 0 set pass through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        Composer composerRef = (Composer) composer;
        switch (mode) {
            case 0:
                this.delegate.widgetContent(composerRef, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                this.delegate.footer(composerRef, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
