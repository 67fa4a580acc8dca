package com.misano.feature.logging.aura

/**
 * [TimeChangedAction] dispatches [AuraViewAction.TimeChanged] with the picked hour and minute.
 */
internal class TimeChangedAction(private val execute: (action: AuraViewAction) -> Unit): (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        // Hour and minute pass through as given; nothing here checks their range.
        execute(AuraViewAction.TimeChanged(hour, minute))
    }
}
