package com.misano.feature.medicationwidget.data;

import androidx.datastore.preferences.core.e_2;
import androidx.datastore.preferences.core.h;

public abstract class WidgetPreferenceKeys {
    /**
     * Preference keys match by name, so renaming one loses access to values already saved under
     * it.
     */
    public static final e_2 nextDoseDueAtKey = h.b("nextDoseDueAt");
    public static final e_2 nextDoseIdKey = h.b("nextDoseId");
    public static final e_2 nextDoseIsDueKey = new e_2("nextDoseIsDue");
    public static final e_2 totalDosesKey = new e_2("totalDoses");
    public static final e_2 totalTakenKey = new e_2("totalTaken");
}
