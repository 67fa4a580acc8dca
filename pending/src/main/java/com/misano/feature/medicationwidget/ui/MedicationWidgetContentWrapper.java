package com.misano.feature.medicationwidget.ui;

import Va.n_2;

import androidx.compose.runtime.k_2;

import kotlin.Unit;

public final class MedicationWidgetContentWrapper implements n_2 {
    public final int mode;
    public final MedicationWidget delegate;
    public final int flags;

    public MedicationWidgetContentWrapper(MedicationWidget delegate, int flags, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        k_2 composerRef = (k_2) composer;
        // Mode 0 renders widgetContent and any other mode the footer. Both force the low bit of
        // flags on, and the changed argument is unused.
        switch (mode) {
            case 0:
                this.delegate.widgetContent(composerRef, androidx.compose.runtime.d_2.f0(this.flags | 1));
                break;
            default:
                this.delegate.footer(composerRef, androidx.compose.runtime.d_2.f0(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
