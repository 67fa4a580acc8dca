/*
 * Immutable device dose screen state whose equality drives unsaved-change checks. eventAt defaults
 * to the moment of creation.
 */
package com.misano.feature.logging.singledevicedose

import java.time.ZonedDateTime

data class SingleDeviceDoseUiState(
    val eventAt: ZonedDateTime = ZonedDateTime.now(),
    val canDelete: Boolean = false,
) {
    override fun toString(): String = "UIState(eventAt=$eventAt, canDelete=$canDelete)"
}
