/*
 * Handles a start and end pair reported as Integers. When both are present, it forwards them and
 * shows a formatted summary; in every case it then clears the loading flag.
 */
package com.misano.feature.insights.insights.ui.component;

import androidx.compose.runtime.MutableState;

import com.misano.core.ext.TimeFormatter;

import kotlin.Unit;

public final class SideValueChangeListener implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 valueCallback;
    public final TimeFormatter formatter;
    public final MutableState summaryState;
    public final MutableState loadingState;

    public SideValueChangeListener(kotlin.jvm.functions.Function2 valueCallback, TimeFormatter formatter,
                                   MutableState summaryState, MutableState loadingState) {
        this.valueCallback = valueCallback;
        this.formatter = formatter;
        this.summaryState = summaryState;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke(Object start, Object end) {
        Integer startHour = (Integer) start;
        Integer endHour = (Integer) end;
        // For (8, 17), valueCallback gets 8 and 17 first, then summaryState gets
        // formatHourMinute(8, 17). If either value is null, both steps are skipped.
        if (startHour != null && endHour != null) {
            valueCallback.invoke(startHour, endHour);
            this.summaryState.setValue(this.formatter.formatHourMinute(startHour, endHour));
        }

        // Runs whether or not the pair was complete, so loading ends even for (null, 17).
        this.loadingState.setValue(false);
        return Unit.INSTANCE;
    }
}
