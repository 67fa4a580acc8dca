/*
 * Wraps a single InsightsPreferences, stored as a public final field; no methods are declared.
 */
package com.misano.feature.insights.insights.core;

import com.misano.core.preferences.InsightsPreferences;

public final class SeizureDetailPreferences {
    public final InsightsPreferences preferenceStore;

    public SeizureDetailPreferences(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }
}
