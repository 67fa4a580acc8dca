package com.misano.feature.ageverification.ui.garsavex

/**
 * Equality by sessionId means a StateFlow skips re-emitting an identical OpenGarsavex.
 */
data class OpenGarsavex(val sessionId: String) : GarsavexActions
