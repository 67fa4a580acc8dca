package com.misano.feature.logging.aura

/** Loads the aura named in the saved state, or starts a new one. */
object InitializeAura : AuraUiEvent
