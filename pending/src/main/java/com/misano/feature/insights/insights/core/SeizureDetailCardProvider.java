package com.misano.feature.insights.insights.core;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.work.impl.workers.b_2;

import com.misano.core.preferences.DataStoreProvider;
import com.misano.core.preferences.InsightsPreferences;
import com.misano.core.preferences.PreferenceValueFlow;

import kotlinx.coroutines.flow.Flow;

public final class SeizureDetailCardProvider {
    public final InsightsPreferences preferenceStore;

    public SeizureDetailCardProvider(InsightsPreferences preferenceStore){
        this.preferenceStore = preferenceStore;
    }

    /**
     * Each call builds a new flow over the context's DataStore data. Renaming the key string
     * orphans earlier stored values, because DataStore looks them up by name.
     */
    public final b_2 defaultSeizureDetailCardFlow(){
        InsightsPreferences preferenceStore = this.preferenceStore;
        Preferences.Key key = PreferencesKeys.b("default_seizure_detail_card");
        Flow data = DataStoreProvider.getDataStore(preferenceStore.context).getData();
        PreferenceValueFlow valueFlow = new PreferenceValueFlow(data, key, 5);
        return new b_2(
                valueFlow,
                4
        );
    }
}
