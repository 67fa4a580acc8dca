package com.misano.feature.logging.aura

/**
 * [DateChangedAction] dispatches [AuraViewAction.DateChanged] with the picked date.
 */
internal class DateChangedAction(private val execute: (action: AuraViewAction) -> Unit): (Long) -> Unit {
    override fun invoke(date: Long) {
        // The date Long is forwarded as received, with no conversion or check.
        execute(AuraViewAction.DateChanged(date))
    }
}
