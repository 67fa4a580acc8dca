package com.misano.feature.ageverification.core

/**
 * What the parent gave on the consent form: their name and email and the child's name.
 */
data class Consent(
    @JvmField val parentFirstName: String,
    @JvmField val parentLastName: String,
    @JvmField val childFirstName: String,
    @JvmField val childLastName: String,
    @JvmField val parentEmail: String,
)
