/*
 * When invoked, mode 0 calls the activity's restartAppAfterDismiss, and any other mode hides the
 * logging fan menu by atomically copying the view model state with isMenuVisible set to false.
 */
package com.misano.epsy.ui.activity.restricted

import kotlinx.coroutines.flow.updateAndGet
import loggingfan.LoggingFanViewModel

class LoggingFanResetAction(private val activity: MainActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> activity.restartAppAfterDismiss()
            else ->
                // Close the logging fan menu
                (activity.profileSettings.value as LoggingFanViewModel)._state.updateAndGet { currentState ->
                    currentState.copy(
                        isMenuVisible = false
                    )
                }
        }
    }
}
