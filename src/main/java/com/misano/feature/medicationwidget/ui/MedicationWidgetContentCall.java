/*
 * Stored composable call that invokes MedicationWidget.medicationInfo with the two resource ids,
 * the two strings and the enabled flag captured at construction, passing the composer it is given.
 */
package com.misano.feature.medicationwidget.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class MedicationWidgetContentCall implements Function2<Object, Object, Object> {
    public final MedicationWidget delegate;
    public final String title;
    public final String subtitle;
    public final int titleResId;
    public final int subtitleResId;
    public final boolean enabled;
    public final int flags;

    /**
     * The constructor puts both ids before the strings, unlike the field order.
     */
    public MedicationWidgetContentCall(MedicationWidget delegate, int titleResId, int subtitleResId, String title, String subtitle, boolean enabled, int flags) {
        this.delegate = delegate;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * The changed argument is ignored; the stored flags with the lowest bit set go through
     * updateChangedFlags instead, so each call repeats the original arguments.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        this.delegate.medicationInfo(this.titleResId, this.subtitleResId, this.title, this.subtitle, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
