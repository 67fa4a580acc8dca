/*
 * A SideEffectAction carrying the text now entered as notes.
 */
package com.misano.feature.logging.sideeffect

data class NotesChanged(val notes: String) : SideEffectAction
