/*
 * Returns the current default health data type from the flow's first emission, cast to
 * HealthDataType, so another runtime type throws.
 */
package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.insights.core.HealthDataType
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveHealthDataType(): HealthDataType {
    return healthDataTypeSource.defaultHealthDataTypeFlow().first() as HealthDataType
}
