/*
 * Saves the default health data type as its name string, which retrieveHealthDataType later reads
 * back through a cast.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.HealthDataType

suspend fun SettingsProcessor.updateHealthDataType(healthDataType: HealthDataType) {
    healthDataTypeUpdater.preferenceStore.updateDefaultHealthDataType(healthDataType.name)
}
