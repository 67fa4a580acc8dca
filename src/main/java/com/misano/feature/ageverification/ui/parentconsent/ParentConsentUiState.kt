/*
 * Immutable snapshot of the consent form: five entered strings, the tick, enable and error flags,
 * and a pending view event or null.
 */
package com.misano.feature.ageverification.ui.parentconsent

data class ParentConsentUiState(
    @JvmField val yourFirstName: String,
    @JvmField val yourLastName: String,
    @JvmField val childFirstName: String,
    @JvmField val childLastName: String,
    @JvmField val yourEmail: String,
    @JvmField val consentTicked: Boolean,
    @JvmField val isNextEnabled: Boolean,
    @JvmField val invalidEmail: Boolean,
    @JvmField val viewEvent: ParentConsentCallbacks?
)
