/*
 * Carries the full notes text, which replaces the previous notes.
 */
package com.misano.feature.logging.aura

internal data class NotesChanged(val notes: String) : AuraUiEvent
