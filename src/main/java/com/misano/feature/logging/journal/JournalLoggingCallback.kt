/*
 * Declares the journal screen's actions. Each method has an empty default, so implementers
 * override only what they need.
 */
package com.misano.feature.logging.journal

interface JournalLoggingCallback {
    fun editNotes() {}
    fun addReason() {}
    fun deleteEvent() {}
    fun onEventSaved() {}
    fun close() {}
}
