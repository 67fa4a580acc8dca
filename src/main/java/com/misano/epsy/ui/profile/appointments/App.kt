/*
 * Appointments list row that wraps one appointment, as opposed to a Divider row.
 */
package com.misano.epsy.ui.profile.appointments

import com.amplifyframework.datastore.generated.model.Appointment

data class App(val item: Appointment): ProfileAppointmentsBase()
