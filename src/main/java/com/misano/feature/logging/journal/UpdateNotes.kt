package com.misano.feature.logging.journal

/** The notes text was edited; it replaces the previous notes. */
data class UpdateNotes(val notes: String) : JournalUpdate
