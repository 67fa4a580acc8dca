/*
 * Holds a string resource id and an already formatted time such as "8:00".
 */
package com.misano.feature.logging.medication.view

data class DueTimeDisplay(
  val timeStringResource: Int,
  val scheduledTime: String,
)
