package com.misano.feature.ageverification.ui.parentconsent

/**
 * Set as the view event once the parent's consent has been saved; the screen then moves on.
 */
object ConsentProvidedEvent : ParentConsentCallbacks
