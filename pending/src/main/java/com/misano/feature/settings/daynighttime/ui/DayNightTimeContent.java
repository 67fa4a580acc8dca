/*
 * A two-argument function object that, when invoked with a Composer, draws
 * TimePickerComposables.TimePickerRow with the captured state and onEvent. The kind field selects
 * a switch branch, but both branches make the same call, so every kind value gives the same
 * result; the second invoke argument is never read.
 */
package com.misano.feature.settings.daynighttime.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import composables.TimePickerComposables;

import kotlin.Unit;

public final class DayNightTimeContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TimePickerState state;
    public final Function1 onEvent;
    public final int changedFlags;

    public DayNightTimeContent(final TimePickerState state, final Function1 onEvent, final int changedFlags, final int kind) {
        this.kind = kind;
        this.state = state;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        switch (kind) {
            default: {
                final TimePickerState state = this.state;
                final Function1 onEvent = this.onEvent;
                final int changedFlags = this.changedFlags;
                // Setting the low bit before d_2.f0 means a stored value of 4 is passed as 5; the
                // field itself is left unchanged.
                final int flags = androidx.compose.runtime.d_2.f0(changedFlags | 0x1);
                TimePickerComposables.TimePickerRow(state, onEvent, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final TimePickerState state = this.state;
                final Function1 onEvent = this.onEvent;
                final int changedFlags = this.changedFlags;
                final int flags = androidx.compose.runtime.d_2.f0(changedFlags | 0x1);
                TimePickerComposables.TimePickerRow(state, onEvent, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
