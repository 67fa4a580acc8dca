/*
 * Holds one InsightsPreferences reference, set at construction and exposed as a public final
 * field, with no other behaviour.
 */
package com.misano.feature.insights.insights.core;

import com.misano.core.preferences.InsightsPreferences;

public final class CycleSegmentPreferenceProvider {
    public final InsightsPreferences preferenceStore;

    public CycleSegmentPreferenceProvider(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }
}
