/*
 * Wraps the callback's editNotes call as a no-argument function value.
 */
package com.misano.feature.logging.journal

private class EditNotesAction(
    private val callback: JournalLoggingCallback
): () -> Unit {
    override fun invoke() {
        callback.editNotes()
    }
}
