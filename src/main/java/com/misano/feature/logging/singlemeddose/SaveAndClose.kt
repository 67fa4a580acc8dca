/*
 * Sends SaveClicked to execute first, then calls onEventSaved, always in that order.
 */
package com.misano.feature.logging.singlemeddose

class SaveAndClose(
    private val execute:  (SingleDoseViewAction) -> Unit,
    private val onEventSaved: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        execute(SingleDoseViewAction.SaveClicked)
        onEventSaved()
    }

}
