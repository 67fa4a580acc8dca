/*
 * Builds a live list of day-timeline appointment entries for one user and time range, each tagged
 * with the id of its questionnaire response, if one exists. Appointment records are mapped to
 * DayEvent.Appointment through TimelineUtils.observeEvent. That stream is then combined with one
 * shared stream of all questionnaire responses held by this instance.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.utils.convertToAppointmentTypeEnum
import com.misano.epsy.core.amplify.utils.getStringResource
import com.misano.feature.timeline.day.DayEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

internal class ObserveAppointmentsUseCase(
    private val timelineUtils: TimelineUtils,
    private val timeUtils: TimeUtils,
    private val dataStore: AmplifyDataStore,
    private val appIoCoroutineScope: AppIoCoroutineScope
) {

    /**
     * One DataStore query over every AppointmentQuestionnaireResponse, shared by all flows this
     * instance returns. replay = 1 hands a new collector the latest list at once.
     * WhileSubscribed(1000L) keeps the query alive for a second after the last collector leaves,
     * so a quick resubscribe reuses it.
     */
    private val questionnairesFlow: SharedFlow<List<AppointmentQuestionnaireResponse>> = flow {
        // distinctUntilChanged drops a list equal to the previous one, so the combine below does
        // not rerun when nothing changed.
        emitAll(
            dataStore.observeQuery(
                itemClass = AppointmentQuestionnaireResponse::class,
                options = ObserveQueryOptions()
            )
                .map { it.items }
                .distinctUntilChanged()
        )
    }.shareIn(
        scope = appIoCoroutineScope,
        started = SharingStarted.WhileSubscribed(1000L),
        replay = 1
    )

    /**
     * combine emits only after both flows have emitted once, then again whenever either emits.
     * appointmentType is null when the stored type does not convert.
     */
    suspend operator fun invoke(
        start: Temporal.DateTime,
        end: Temporal.DateTime,
        activeUserId: String
    ): Flow<List<DayEvent>> = timelineUtils.observeEvent(
        start = start,
        end = end,
        activeUserId = activeUserId,
        modelClass = Appointment::class,
        eventAtField = Appointment.APPOINTMENT_DATE
    ) { appointment ->
        DayEvent.Appointment(
            id = appointment.id,
            timeStamp = appointment.appointmentDate,
            time = timeUtils.formatToUserTime(appointment.appointmentDate),
            appointmentType = convertToAppointmentTypeEnum(appointment.appointmentType)?.getStringResource(),
            with = appointment.caregiverText,
            reason = appointment.title,
            text = appointment.notes
        )
    }.combine(questionnairesFlow) { appointments, questionnaires ->
        // Attach the id of the questionnaire response that belongs to each appointment, if any
        appointments.map { appointment ->
            appointment.copy(
                questionnaireId = questionnaires.firstOrNull {
                    // When several responses name the same appointment, the first in list order
                    // wins; when none do, questionnaireId becomes null.
                    it.appointmentId == appointment.id
                }?.id
            )
        }
    }
}
