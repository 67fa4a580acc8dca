package com.misano.feature.logging.aura

/**
 * [RescueMedsDosageChangedAction] dispatches [AuraViewAction.RescueMedsDosageChanged] with the
 * entered rescue medication dosage.
 */
internal class RescueMedsDosageChangedAction(private val execute: (action: AuraViewAction) -> Unit): (String) -> Unit {
    override fun invoke(dosage: String) {
        // Dosage stays a String here; nothing parses or validates it before dispatch.
        execute(AuraViewAction.RescueMedsDosageChanged(dosage))
    }
}
