package com.misano.feature.logging.sideeffect

/** The notes text was edited; it replaces the previous notes. */
data class NotesChange(val notes: String) : SideEffectChange2
