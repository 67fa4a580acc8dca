/*
 * Carries the new aura duration; null clears it.
 */
package com.misano.feature.logging.aura

internal data class DurationChanged(val duration: Int?) : AuraUiEvent
