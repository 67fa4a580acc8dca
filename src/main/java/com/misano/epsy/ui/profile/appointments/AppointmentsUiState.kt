/*
 * Bundles an Appointment with an isEdit flag that defaults to false.
 */
package com.misano.epsy.ui.profile.appointments

import com.amplifyframework.datastore.generated.model.Appointment

data class AppointmentsUiState(
    val appointment: Appointment,
    val isEdit: Boolean = false,
)
