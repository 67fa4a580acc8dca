package com.misano.feature.timeline.month.core

import callbacks.Action1
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.filterByActiveUser
import com.misano.feature.home.core.HomeFlowAdapter
import com.misano.feature.timeline.day.ui.ListMapper
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.m_2

/**
 * Builds one observable stream per month-view event source. Each stream is limited to the
 * start–end window and to one user.
 */
internal class ObserveMonthEventsUseCase(
    private val caregiverDataSource: CaregiverAccessChecker,
    private val missedMedsUseCase: ObserveMonthMissedMedsUseCase,
    private val monthEventRepository: MonthTakenMedsQuery,
    private val dataStore: AmplifyDataStore
) {
    /**
     * Returns nine streams. Taken meds come first, from their own query. Eight DataStore model
     * types follow, each with its own ListMapper and event type label.
     */
    suspend fun observeAllEvents(
        currentUserId: String, start: Temporal.DateTime, end: Temporal.DateTime
    ): List<Flow<*>> {
        // Taken meds skip observeEvent, so they get neither the filterByActiveUser step nor the
        // adapter below. The user is passed to that query instead.
        val takenMeds = monthEventRepository.observeTakenMeds(start, end, currentUserId)
        val seizures = observeEvent(
            start, end, currentUserId, SeizureEvent::class,
            SeizureEvent.EVENT_AT, MonthDayEventType.SEIZURE, ListMapper(1)
        )
        val auras = observeEvent(
            start, end, currentUserId, AuraEvent::class,
            AuraEvent.EVENT_AT, MonthDayEventType.AURA, ListMapper(2)
        )
        val sideEffects = observeEvent(
            start, end, currentUserId, SideEffectEvent::class,
            SideEffectEvent.EVENT_AT, MonthDayEventType.SIDE_EFFECT, ListMapper(3)
        )
        val singleMedicationDoses = observeEvent(
            start,
            end,
            currentUserId,
            SingleDoseMedicationEvent::class,
            SingleDoseMedicationEvent.EVENT_AT,
            MonthDayEventType.SINGLE_MEDICATION_DOSE,
            ListMapper(4)
        )
        val singleDeviceDoses = observeEvent(
            start,
            end,
            currentUserId,
            SingleDoseImplantEvent::class,
            SingleDoseImplantEvent.EVENT_AT,
            MonthDayEventType.SINGLE_DEVICE_DOSE,
            ListMapper(5)
        )
        val journals = observeEvent(
            start, end, currentUserId, JournalEvent::class,
            JournalEvent.EVENT_AT, MonthDayEventType.JOURNAL, ListMapper(6)
        )
        // Appointments are ranged on their appointment date rather than an event time.
        val appointments = observeEvent(
            start, end, currentUserId, Appointment::class,
            Appointment.APPOINTMENT_DATE, MonthDayEventType.APPOINTMENT, ListMapper(7)
        )
        // Questionnaire responses are ranged on their creation time.
        val questionnaires = observeEvent(
            start, end, currentUserId, QuestionnaireResponse::class,
            QuestionnaireResponse.CREATED_AT, MonthDayEventType.QUESTIONNAIRE, ListMapper(8)
        )
        // Side effects sit before auras here, unlike the declaration order above. Reordering this
        // list changes each stream's position in the result.
        return listOf(
            takenMeds,
            seizures,
            sideEffects,
            auras,
            singleMedicationDoses,
            singleDeviceDoses,
            journals,
            appointments,
            questionnaires
        )
    }

    // Observes one model type whose field lies between start and end, limited to the given user.
    private suspend fun <T : Model> observeEvent(
        start: Temporal.DateTime, end: Temporal.DateTime, currentUserId: String,
        modelClass: KClass<T>, field: QueryField, eventTypeLabel: MonthDayEventType,
        toMonthDay: Action1,
    ): Flow<*> {
        // Only records whose given field falls between start and end are observed. The field
        // differs per model type.
        val options = ObserveQueryOptions().matches(field.between(start, end))
        // The user filter is applied to the query's output, so the DataStore query itself is not
        // limited by user.
        val events = m_2.o(
            dataStore.observeQuery(modelClass = modelClass, options = options)
                .filterByActiveUser(currentUserId)
        )
        return HomeFlowAdapter(events, toMonthDay, eventTypeLabel, 11)
    }
}
