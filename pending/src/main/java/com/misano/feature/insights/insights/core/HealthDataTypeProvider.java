package com.misano.feature.insights.insights.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.work.impl.workers.b_2;

import com.misano.core.preferences.DataStoreProvider;
import com.misano.core.preferences.InsightsPreferences;
import com.misano.core.preferences.PreferenceValueFlow;

import kotlinx.coroutines.flow.Flow;

public final class HealthDataTypeProvider {
    public final InsightsPreferences preferenceStore;

    public HealthDataTypeProvider(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }

    /**
     * Each call builds a new flow over the context's DataStore data. Renaming the key string
     * orphans earlier stored values, because DataStore looks them up by name.
     */
    public final b_2 defaultHealthDataTypeFlow(){
        InsightsPreferences preferenceStore = this.preferenceStore;
        Preferences.Key key = PreferencesKeys.b("default_health_data_type");
        Flow data = DataStoreProvider.getDataStore(preferenceStore.context).getData();
        PreferenceValueFlow valueFlow = new PreferenceValueFlow(data, key, 3);
        return new b_2(valueFlow, 2);
    }
}
