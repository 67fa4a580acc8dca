/*
 * Keeps a single InsightsPreferences store in a public final field; the class declares no methods.
 */
package com.misano.feature.insights.insights.core;

import com.misano.core.preferences.InsightsPreferences;

public final class CycleSegmentPreferences {
    public final InsightsPreferences preferenceStore;

    public CycleSegmentPreferences(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }
}
