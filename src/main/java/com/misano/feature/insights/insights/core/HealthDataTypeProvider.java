/*
 * Builds a flow of the default health data type from the insights DataStore.
 * PreferencesMappingFlow narrows the DataStore's data flow to one string key. The result is
 * wrapped so that a HealthDataTypeCollector sits between it and each caller's collector.
 */
package com.misano.feature.insights.insights.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.misano.core.preferences.InsightsPreferences;
import com.misano.core.preferences.InsightsDataStoreKtKt;
import com.misano.core.preferences.PreferencesMappingFlow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class HealthDataTypeProvider {
    public final InsightsPreferences preferenceStore;

    public HealthDataTypeProvider(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }

    public final Flow defaultHealthDataTypeFlow(){
        Preferences.Key key = PreferencesKeys.stringKey("default_health_data_type");
        // Only the data flow is obtained here; preference values are read once the returned flow
        // is collected.
        Flow data = InsightsDataStoreKtKt.getInsightsDataStore(this.preferenceStore.getContext()).getData();
        // The last argument is 3 here and differs across the sibling providers, which pass 4, 5
        // and 6.
        PreferencesMappingFlow valueFlow = new PreferencesMappingFlow(data, key, 3);
        // Each stored name is mapped to its type on the way to the collector.
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return valueFlow.collect(new HealthDataTypeCollector(collector), continuation);
            }
        };
    }
}
