/*
 * Glance action parameter keys read by the widget's actions: one for a deeplink target and one for
 * the next dose id.
 */
package com.misano.feature.medicationwidget;

import androidx.glance.action.ActionParameters;

public abstract class MedicationWidgetKeys {
    public static final ActionParameters.Key<String> deeplinkTargetKey = new ActionParameters.Key<>("DEEPLINK.KEY_TARGET");
    public static final ActionParameters.Key<String> nextDoseIdKey = new ActionParameters.Key<>("nextDoseId");
}
