package com.misano.feature.logging.sideeffect

/**
 * What the side-effect logging screen reports to its view model: a side effect toggled, side
 * effects added from the search page, or the notes changed.
 */
sealed interface SideEffectAction
