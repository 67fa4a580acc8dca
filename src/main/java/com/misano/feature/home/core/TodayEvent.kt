/*
 * Each entry ties a string resource and two drawables, one named for a zero count and one for an
 * active count, to an ARGB pallet value and the Amplify DataStore model and QueryField that select
 * its records. toColor turns that Long into a Compose Color, reading the top byte as alpha.
 */
package com.misano.feature.home.core

import androidx.compose.ui.graphics.Color
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.predicate.QueryField
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.ui.R
import kotlin.reflect.KClass

/**
 * The kinds of entries counted for today on the home screen, in carousel order. Each one names
 * the model it counts and the time field that places an entry in the day.
 */
enum class TodayEvent(
    val textId: Int,
    val zeroImg: Int,
    val nonZeroImg: Int,
    val pallet: Long,
    val queryField: QueryField,
    val model: KClass<out Model>,
) {
    /**
     * Declaration order sets each entry's ordinal and the order entries() returns, so moving a
     * line here changes that order. Every pallet starts with FF, so Color(Long) draws each badge
     * fully opaque.
     */
    Meds(R.string.today_event_meds, R.drawable.ic_today_meds_zero, R.drawable.ic_today_meds_active, 0xFF4C8BF5, MedicationEvent.EVENT_AT, MedicationEvent::class),
    Seizures(R.string.today_event_seizures, R.drawable.ic_today_seizures_zero, R.drawable.ic_today_seizures_active, 0xFFE5484D, SeizureEvent.EVENT_AT, SeizureEvent::class),
    Auras(R.string.today_event_auras, R.drawable.ic_today_auras_zero, R.drawable.ic_today_auras_active, 0xFF8E4EC6, AuraEvent.EVENT_AT, AuraEvent::class),
    SideEffects(R.string.today_event_side_effects, R.drawable.ic_today_side_effects_zero, R.drawable.ic_today_side_effects_active, 0xFFF76808, SideEffectEvent.EVENT_AT, SideEffectEvent::class),
    Journals(R.string.today_event_journals, R.drawable.ic_today_journals_zero, R.drawable.ic_today_journals_active, 0xFF30A46C, JournalEvent.EVENT_AT, JournalEvent::class),
    /**
     * Single medication doses are a separate entry from Meds, with their own model and its
     * EVENT_AT field.
     */
    SingleMedDoses(R.string.today_event_single_med_doses, R.drawable.ic_today_single_med_doses_zero, R.drawable.ic_today_single_med_doses_active, 0xFF0091FF, SingleDoseMedicationEvent.EVENT_AT, SingleDoseMedicationEvent::class),
    SingleDeviceDoses(R.string.today_event_single_device_doses, R.drawable.ic_today_single_device_doses_zero, R.drawable.ic_today_single_device_doses_active, 0xFF12A594, SingleDoseImplantEvent.EVENT_AT, SingleDoseImplantEvent::class),
    /**
     * Unlike the event models above, Appointment entries are matched on APPOINTMENT_DATE rather
     * than EVENT_AT.
     */
    Appointments(R.string.today_event_appointments, R.drawable.ic_today_appointments_zero, R.drawable.ic_today_appointments_active, 0xFFFFB224, Appointment.APPOINTMENT_DATE, Appointment::class),
    /**
     * Questionnaire responses are matched on COMPLETED_AT, so they fall on the day they were
     * completed.
     */
    Questionnaires(R.string.today_event_questionnaires, R.drawable.ic_today_questionnaires_zero, R.drawable.ic_today_questionnaires_active, 0xFFD6409F, QuestionnaireResponse.COMPLETED_AT, QuestionnaireResponse::class),
}

/** The badge colour of an event, from its ARGB [TodayEvent.pallet] value. */
fun Long.toColor(): Color = Color(this)
