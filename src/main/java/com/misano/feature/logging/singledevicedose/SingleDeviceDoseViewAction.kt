/*
 * Enumerates the actions a single device dose screen can send: launch, save, delete, and edits to
 * the date or time.
 */
package com.misano.feature.logging.singledevicedose

sealed interface SingleDeviceDoseViewAction {
  data object SaveClicked : SingleDeviceDoseViewAction

  data object ScreenLaunched : SingleDeviceDoseViewAction

  data object DeleteClicked : SingleDeviceDoseViewAction

  data class DateChanged(val epochMillis: Long) : SingleDeviceDoseViewAction

  data class TimeChanged(
    val hour: Int,
    val minute: Int,
  ) : SingleDeviceDoseViewAction
}
