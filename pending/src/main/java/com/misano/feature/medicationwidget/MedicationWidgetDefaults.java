package com.misano.feature.medicationwidget;

import com.misano.feature.insights.insights.core.CaseDispatcher;

import Gd.a_2;

public abstract class MedicationWidgetDefaults {
    public static final a_2 defaultOptions;

    static {
        // Built once at class load. CaseDispatcher(23) is applied to the instance before it
        // becomes defaultOptions.
        a_2 widgetOptions = new a_2(false);
        new CaseDispatcher(23).invoke(widgetOptions);
        defaultOptions = widgetOptions;
    }
}
