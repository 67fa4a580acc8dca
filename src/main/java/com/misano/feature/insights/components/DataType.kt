/*
 * Each section entry is either one wrapped DataPoint or a Hero bundling several DataPoints
 * together.
 */
package com.misano.feature.insights.components

import kotlinx.collections.immutable.ImmutableList

internal sealed interface DataType {
    data class Point(val dataPoint: DataPoint) : DataType
    data class Hero(val points: ImmutableList<DataPoint>) : DataType
}
