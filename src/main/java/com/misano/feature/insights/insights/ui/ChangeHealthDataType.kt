/*
 * Holds an immutable list of health data type values as an item source.
 */
package com.misano.feature.insights.insights.ui

import kotlinx.collections.immutable.ImmutableList

data class ChangeHealthDataType(
    val values: ImmutableList<HealthDataTypeValue>
): InsightsItemSource
