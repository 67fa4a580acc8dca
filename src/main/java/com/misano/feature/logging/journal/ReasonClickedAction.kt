/*
 * Turns a selected event reason into a ReasonClicked view action and hands it to the given
 * executor.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum

private class ReasonClickedAction(
    private val execute: (action: ViewAction) -> Unit
): (JournalEventReasonEnum) -> Unit {
    override fun invoke(reason: JournalEventReasonEnum) {
        execute.invoke(ViewAction.ReasonClicked(reason))
    }
}
