package com.misano.feature.logging.aura

/** No rescue medication was taken with the aura. */
internal object NoRescueMeds : AuraUiAction
