/*
 * Keeps one HealthConnectManager in a public final field, set by the constructor; no methods are
 * declared.
 */
package com.misano.feature.insights.insights.core;

import com.misano.library.datasource.healthdata.HealthConnectManager;

public final class HealthDataHolder {
    public final HealthConnectManager healthDataSource;

    public HealthDataHolder(HealthConnectManager healthDataSource){
        this.healthDataSource = healthDataSource;
    }
}
