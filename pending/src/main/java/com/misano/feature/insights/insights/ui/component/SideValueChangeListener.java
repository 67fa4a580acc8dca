package com.misano.feature.insights.insights.ui.component;

import androidx.compose.runtime.d0_2;

import com.misano.core.ext.TimeFormatter;

import kotlin.Unit;

public final class SideValueChangeListener implements Va.n_2 {
    public final Va.n_2 valueCallback;
    public final TimeFormatter formatter;
    public final d0_2 summaryState;
    public final d0_2 loadingState;

    public SideValueChangeListener(Va.n_2 valueCallback, TimeFormatter formatter,
                                   d0_2 summaryState, d0_2 loadingState) {
        this.valueCallback = valueCallback;
        this.formatter = formatter;
        this.summaryState = summaryState;
        this.loadingState = loadingState;
    }

    /**
     * Both arguments are cast to Integer, so any other non-null type throws ClassCastException
     * before anything is updated.
     */
    @Override
    public Object invoke(Object sh, Object eh) {
        Integer startHour = (Integer) sh;
        Integer endHour = (Integer) eh;
        // The callback and the summary label change only when both hours are present. A null in
        // either leaves summaryState holding its previous label.
        if (startHour != null && endHour != null) {
            valueCallback.invoke(startHour, endHour);
            String label = this.formatter.formatHourMinute(startHour, endHour);
            this.summaryState.setValue(label);
        }

        // This runs on every call, including the null case, so loading is always cleared.
        this.loadingState.setValue(false);
        return Unit.INSTANCE;
    }
}
