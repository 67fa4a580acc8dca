/*
 * Action handler that accepts any DayViewAction and does nothing with it.
 */
package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.DayViewAction

internal object DayViewActionIgnorer : (DayViewAction) -> Unit {
    override fun invoke(action: DayViewAction) {
        // Noop
    }
}
