/*
 * Wraps one DataPoint as an entry in a DataSection's list.
 */
package com.misano.feature.insights.insights.ui.component

data class Point(
   val dataPoint: DataPoint
)
