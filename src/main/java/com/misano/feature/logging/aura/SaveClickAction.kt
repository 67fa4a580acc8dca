package com.misano.feature.logging.aura

/**
 * [SaveClickAction] dispatches [AuraViewAction.SaveClicked] and then notifies that the event
 * was saved.
 */
internal class SaveClickAction(private val execute: (action: AuraViewAction) -> Unit, private val onEventSaved: () -> Unit): () -> Unit {
    override fun invoke() {
        // Dispatch comes first, so onEventSaved runs only after execute returns, never if it
        // throws.
        execute(AuraViewAction.SaveClicked)
        onEventSaved()
    }
}
