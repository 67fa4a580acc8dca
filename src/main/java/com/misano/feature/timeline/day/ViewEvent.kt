/*
 * Sealed set of view events, with AllMedsLogged as its single case.
 */
package com.misano.feature.timeline.day

sealed interface ViewEvent {
    data object AllMedsLogged : ViewEvent
}
