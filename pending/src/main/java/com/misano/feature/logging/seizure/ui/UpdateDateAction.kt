/*
 * Forwards a chosen date, given as a Long, to the view model's updateDate.
 */
package com.misano.feature.logging.seizure.ui

private class UpdateDateAction(
    private val vm: SeizureLoggingViewModel
) : (Long) -> Unit {
    override operator fun invoke(p1: Long) {
        with(vm) {
            updateDate(p1)
        }
    }
}
