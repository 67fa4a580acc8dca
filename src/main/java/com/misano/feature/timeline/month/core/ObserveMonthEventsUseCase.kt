/*
 * Builds a live, per-day view of one calendar month's recorded events for whichever user is
 * currently active. invoke turns the month into a time span in the system zone and follows the
 * active user id. For each id it hands off to MonthEventsCombiner, then combines the list of flows
 * that combiner emits into one map keyed by the month. observeAllEvents assembles per-kind flows:
 * taken medications from MonthTakenMedsQuery and eight DataStore model kinds through observeEvent.
 * observeEvent filters each kind to the user and time span and regroups it by day with
 * MonthEventsGrouper.
 */
package com.misano.feature.timeline.month.core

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
import com.misano.core.ext.atEndOfDay
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform

/**
 * missedMedsUseCase is internal rather than private, so other code in the module can reach it
 * through this instance.
 */
internal class ObserveMonthEventsUseCase(
    private val caregiverAccessChecker: CaregiverAccessChecker,
    internal val missedMedsUseCase: ObserveMonthMissedMedsUseCase,
    private val monthTakenMedsQuery: MonthTakenMedsQuery,
    private val dataStore: AmplifyDataStore
) {
    /**
     * Returns one day-keyed flow per event source. Sources are listed in the return order, not the
     * declaration order: side effects come before auras.
     */
    suspend fun observeAllEvents(
        currentUserId: String, start: Temporal.DateTime, end: Temporal.DateTime
    ): List<Flow<Map<LocalDate, MonthDayEvent>>> {
        // The argument order here is start, end, user, unlike observeEvent, which takes the user
        // third after the two times.
        val takenMeds = monthTakenMedsQuery.observeTakenMeds(start, end, currentUserId)
        val seizures = observeEvent(
            start, end, currentUserId, SeizureEvent::class,
            SeizureEvent.EVENT_AT, MonthDayEventType.SEIZURE, { (it as SeizureEvent).eventAt }
        )
        val auras = observeEvent(
            start, end, currentUserId, AuraEvent::class,
            AuraEvent.EVENT_AT, MonthDayEventType.AURA, { (it as AuraEvent).eventAt }
        )
        val sideEffects = observeEvent(
            start, end, currentUserId, SideEffectEvent::class,
            SideEffectEvent.EVENT_AT, MonthDayEventType.SIDE_EFFECT, { (it as SideEffectEvent).eventAt }
        )
        val singleMedicationDoses = observeEvent(
            start,
            end,
            currentUserId,
            SingleDoseMedicationEvent::class,
            SingleDoseMedicationEvent.EVENT_AT,
            MonthDayEventType.SINGLE_MEDICATION_DOSE,
            { (it as SingleDoseMedicationEvent).eventAt }
        )
        val singleDeviceDoses = observeEvent(
            start,
            end,
            currentUserId,
            SingleDoseImplantEvent::class,
            SingleDoseImplantEvent.EVENT_AT,
            MonthDayEventType.SINGLE_DEVICE_DOSE,
            { (it as SingleDoseImplantEvent).eventAt }
        )
        val journals = observeEvent(
            start, end, currentUserId, JournalEvent::class,
            JournalEvent.EVENT_AT, MonthDayEventType.JOURNAL, { (it as JournalEvent).eventAt }
        )
        // Appointments are filtered and keyed by appointmentDate rather than an event time. The
        // query field and the lambda must name the same property, or days would not match the
        // range filter.
        val appointments = observeEvent(
            start, end, currentUserId, Appointment::class,
            Appointment.APPOINTMENT_DATE, MonthDayEventType.APPOINTMENT, { (it as Appointment).appointmentDate }
        )
        // Questionnaire responses have no event time, so their creation time serves both as the
        // range filter and as the day key.
        val questionnaires = observeEvent(
            start, end, currentUserId, QuestionnaireResponse::class,
            QuestionnaireResponse.CREATED_AT, MonthDayEventType.QUESTIONNAIRE, { (it as QuestionnaireResponse).createdAt }
        )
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
        toMonthDay: (Model) -> Temporal.DateTime,
    ): Flow<Map<LocalDate, MonthDayEvent>> {
        // The same field is used for the range predicate here and, via toMonthDay, for the day
        // key. The caller must keep the two paired.
        val options = ObserveQueryOptions().matches(field.between(start, end))
        // distinctUntilChanged skips a snapshot equal to the previous one, so the grouper is not
        // rerun when nothing changed for this user.
        val events = dataStore.observeQuery(itemClass = modelClass, options = options)
            .filterByActiveUser(currentUserId)
            .distinctUntilChanged()
        // A new MonthEventsGrouper is created for every snapshot and writes into this transform's
        // collector. toMonthDay casts to the concrete model, so modelClass must match that cast.
        return events.transform { MonthEventsGrouper(this, toMonthDay, eventTypeLabel).emit(it) }
    }

    /**
     * The month's events per day, keyed by the month: missed doses first, then each recorded kind.
     * A change of active user drops the previous user's queries.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(month: YearMonth): Flow<Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>> {
        // The span runs from the start of the first day to the end of the last day in the device's
        // current zone. Events are therefore bucketed by local time.
        val startDate = month.atDay(1)
        val endDate = month.atEndOfMonth()
        val startTime = startDate.atStartOfDay(ZoneId.systemDefault()).toTemporalDateTime()
        val endTime = endDate.atEndOfDay(ZoneId.systemDefault()).toTemporalDateTime()
        // flatMapLatest cancels the previous user's combined flows as soon as a new user id
        // produces a new list of flows.
        return caregiverAccessChecker.observeActiveUserId()
            .transform { userId ->
                MonthEventsCombiner(this, this@ObserveMonthEventsUseCase, startTime, endTime, startDate, endDate)
                    .emit(userId)
            }
            .flatMapLatest { flows ->
                combine(flows) { maps ->
                    val days = maps.flatMap { it.keys }.toSortedSet()
                    // Days are the sorted union of all keys. Each day's list holds the values
                    // found for that day, in the flows' order. For example, seizures on the 3rd
                    // plus journals on the 3rd and 5th give {3rd: [seizure, journal], 5th:
                    // [journal]}. combine emits only after every flow has emitted once.
                    mapOf(month to days.associateWith { day -> maps.mapNotNull { it[day] } })
                }
            }
    }
}
