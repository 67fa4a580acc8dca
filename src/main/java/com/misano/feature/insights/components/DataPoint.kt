/*
 * Pairs a heading and a subheading with the DataPointEnd that closes the point.
 */
package com.misano.feature.insights.components

internal data class DataPoint(
    val heading: String,
    val subheading: String,
    val data: DataPointEnd,
)
