package com.misano.feature.medicationwidget

/**
 * The widget state with no medication data, used when no one is signed in or a caregiver views
 * another account.
 */
object Unset
