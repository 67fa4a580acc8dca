/*
 * Groups DataType entries under one InsightType, in list order; the ImmutableList cannot be
 * modified through this class.
 */
package com.misano.feature.insights.components

import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableList

internal data class DataSection(
    val insightType: InsightType,
    val points: ImmutableList<DataType>,
)
