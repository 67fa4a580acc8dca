/*
 * Turns each appointment query snapshot into one AppointmentState and forwards it to the wrapped
 * collector. Snapshots come from HomeAppointmentsUseCase, which orders them by ascending date from
 * now onward and keeps only the given user's items. So the first item is the earliest upcoming
 * appointment. The use case's resources, formatters and date pattern build the labels.
 */
package com.misano.feature.home.core

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.ext.isSameDayAs
import com.misano.core.ext.toTemporalDateTime
import com.misano.core.ext.asZonedDateTime
import com.misano.epsy.core.strings.R
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZonedDateTime

/** Maps the first appointment of each query snapshot to an [AppointmentState]. */
internal class HomeAppointmentsMapper(
    val source: FlowCollector<AppointmentState>,
    val useCase: HomeAppointmentsUseCase,
) : FlowCollector<DataStoreQuerySnapshot<Appointment>> {
    override suspend fun emit(value: DataStoreQuerySnapshot<Appointment>) {
        // An empty snapshot falls through to the state with hasNextAppointment false and all
        // fields null.
        val next = value.items.firstOrNull()?.let { appointment ->
            var isEpilepsy = appointment.appointmentType == "EPILLEPSY"
            // The clock is read on every emit, so the same appointment moves from a date label to
            // "tomorrow" to "today" as later snapshots arrive.
            val dateTimeStr =
                if (appointment.appointmentDate.isSameDayAs(ZonedDateTime.now().toTemporalDateTime())) {
                    "${useCase.resources.getString(R.string.today)}, ${useCase.timeFormatter.formatTime(appointment.appointmentDate)}"
                } else if (appointment.appointmentDate.isSameDayAs(
                        ZonedDateTime.now().plusDays(1).toTemporalDateTime(),
                    )
                ) {
                    "${useCase.resources.getString(R.string.tomorrow)}, ${useCase.timeFormatter.formatTime(appointment.appointmentDate)}"
                } else {
                    // A null appointment date, or one that cannot be converted, leaves the title
                    // null.
                    appointment.appointmentDate?.asZonedDateTime()?.let { zDt ->
                        "${useCase.dateFormatter.format(zDt)}, ${useCase.timeFormatter.formatTemporal(zDt)}"
                    }
                }
            // Blank parts are dropped before joining. For example, a title of "Check-up" with an
            // empty caregiver text gives "Check-up", and both blank gives "", which is shown as
            // "-".
            val additionalInfoStr =
                listOfNotNull(appointment.title.orEmpty(), appointment.caregiverText.orEmpty())
                    .filter(String::isNotBlank).joinToString(", ")
            AppointmentState(
                hasNextAppointment = true,
                title = dateTimeStr,
                subTitle = additionalInfoStr.ifBlank { "-" },
                showAddQuestioner = isEpilepsy,
                appointmentId = appointment.id
            )
        } ?: AppointmentState(
            hasNextAppointment = false, title = null, subTitle = null,
            showAddQuestioner = false,
            appointmentId = null
        )
        // Exactly one state is emitted per snapshot, so removing the last upcoming appointment
        // pushes the empty state.
        source.emit(next)
    }
}
