package com.misano.feature.medicationwidget;

import E0.c_2;

/**
 * nextDoseIdKey uses the same name as the preference key in WidgetPreferenceKeys.
 */
public abstract class MedicationWidgetKeys {
    public static final c_2 deeplinkTargetKey = new c_2("DEEPLINK.KEY_TARGET");
    public static final c_2 nextDoseIdKey = new c_2("nextDoseId");
}
