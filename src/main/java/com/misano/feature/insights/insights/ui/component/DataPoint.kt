/*
 * Pairs a heading and subheading text with one Icon value.
 */
package com.misano.feature.insights.insights.ui.component

data class DataPoint(
   val heading: String,
   val subheading: String,
   val data: Icon
)
