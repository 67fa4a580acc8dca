package com.misano.feature.logging.aura

/** The user confirmed deleting the aura. */
object DeleteAura : AuraUiEvent
