/*
 * Holds two independent boolean flags, both false unless set explicitly.
 */
package com.misano.epsy.ui.profile.medicaldevice

data class UiUpdate(
    val continueAdd: Boolean = false,
    val finishEdit: Boolean = false
)
