package com.misano.feature.logging.aura

/**
 * [DurationChangedAction] dispatches [AuraViewAction.DurationChanged] with the picked duration,
 * which may be null.
 */
internal class DurationChangedAction(private val execute: (action: AuraViewAction) -> Unit): (Int?) -> Unit {
    override fun invoke(duration: Int?) {
        // A null duration is dispatched too, not dropped, so handlers must accept null.
        execute(AuraViewAction.DurationChanged(duration))
    }
}
