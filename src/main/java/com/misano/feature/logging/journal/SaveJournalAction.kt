/*
 * Saves the journal by dispatching SaveJournal, then tells the callback the event was saved.
 */
package com.misano.feature.logging.journal

private class SaveJournalAction(
    private val execute: (action: ViewAction) -> Unit,
    private val callback: JournalLoggingCallback
): () -> Unit {
    override fun invoke() {
        execute(ViewAction.SaveJournal)
        callback.onEventSaved()
    }
}
