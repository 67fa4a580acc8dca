/*
 * Carries the rescue medication name; ignored while rescue meds are off.
 */
package com.misano.feature.logging.aura

internal data class RescueMedsNameChanged(val rescueMedsName: String) : AuraUiEvent
