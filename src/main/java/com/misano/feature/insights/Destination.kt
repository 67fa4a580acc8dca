/*
 * Names the insights screen's route, used as both destination and start destination.
 */
package com.misano.feature.insights

internal object Destination {
  const val Insights = "Insights"
}
