/*
 * DataStore preference keys for the widget's next-dose and dose-count values. Keys match by name,
 * so changing a name string stops reading values already stored under the old name.
 */
package com.misano.feature.medicationwidget.data;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class WidgetPreferenceKeys {
    public static final Preferences.Key<String> nextDoseDueAtKey = PreferencesKeys.stringKey("nextDoseDueAt");
    public static final Preferences.Key<String> nextDoseIdKey = PreferencesKeys.stringKey("nextDoseId");
    /**
     * Built with the constructor directly; the Boolean and Integer types come only from the
     * declared generic type.
     */
    public static final Preferences.Key<Boolean> nextDoseIsDueKey = new Preferences.Key<>("nextDoseIsDue");
    public static final Preferences.Key<Integer> totalDosesKey = new Preferences.Key<>("totalDoses");
    public static final Preferences.Key<Integer> totalTakenKey = new Preferences.Key<>("totalTaken");
}
