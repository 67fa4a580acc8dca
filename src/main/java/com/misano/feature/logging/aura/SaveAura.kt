package com.misano.feature.logging.aura

/** The user saved the aura. */
object SaveAura : AuraUiEvent
