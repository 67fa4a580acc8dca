/*
 * Pairs a health data type with flags for whether it is enabled and selected.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.HealthDataType

data class HealthDataTypeValue(
    val type: HealthDataType,
    val isEnabled: Boolean,
    val isSelected: Boolean
)
