package com.misano.feature.logging.aura

/**
 * [RescueMedsNameChangedAction] dispatches [AuraViewAction.RescueMedsNameChanged] with the
 * entered rescue medication name.
 */
internal class RescueMedsNameChangedAction(private val execute: (action: AuraViewAction) -> Unit): (String) -> Unit {
    override fun invoke(name: String) {
        // Every change dispatches the whole name as entered, empty string included, untrimmed.
        execute(AuraViewAction.RescueMedsNameChanged(name))
    }
}
