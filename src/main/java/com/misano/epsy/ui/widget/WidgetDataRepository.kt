/*
 * Computes the medication widget's content from the DataStore and writes it into the Glance
 * preferences state of the first placed widget. A refresh counts the planned dose slots of the
 * current user's non-archived medications, counts today's recorded events, and picks the next dose
 * as the earliest of today's slots whose time id has no event today. The results go under the five
 * preference keys declared below, which the widget reads. The class also holds an in-memory lock
 * flag for each widget type.
 */
package com.misano.epsy.ui.widget

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.ext.endOfToday
import com.misano.core.ext.startOfToday
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.widget.medication.MedicationWidget
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository
import java.util.Calendar
import kotlinx.coroutines.flow.toList
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * The names and value types here must match what the widget reads from its preferences state, or
 * it will find no values.
 */
val totalDosesKey : Preferences.Key<Int> = intPreferencesKey("totalDoses")
val totalTakenKey : Preferences.Key<Int> = intPreferencesKey("totalTaken")
val nextDoseDueAtKey : Preferences.Key<String> = stringPreferencesKey("nextDoseDueAt")
val nextDoseIdKey : Preferences.Key<String> = stringPreferencesKey("nextDoseId")
val nextDoseIsDueKey : Preferences.Key<Boolean> = booleanPreferencesKey("nextDoseIsDue")

class WidgetDataRepository {

    // Not persisted: it starts false in every new instance and is lost when the process ends.
    private var medWidgetLocked = false

    private val caregiversRepository: CaregiversRepository by inject(CaregiversRepository::class.java)
    private val userRepository: UserRepository by inject(UserRepository::class.java)

    // The widget shows the active user's doses, or the signed-in user's when none is chosen.
    private val activeUserId: String?
        get() = caregiversRepository.activeUser.value?.id ?: userRepository.user?.id

    // Returns the GlanceId whose state was written, or null when no widget is placed; the caller
    // uses this to decide whether to redraw.
    suspend fun refreshWidgetData(widget: WidgetType, context: Context): GlanceId? {

        return when (widget) {
            WidgetType.MEDICATION -> {
                refreshMedicationWidgetData(context)
            }
        }
    }

    private suspend fun refreshMedicationWidgetData(context: Context): GlanceId? {

        // A query failure in either count yields -1, and that value is written to the widget as it
        // is.
        val totalDoses: Int = getTotalDoses()
        val totalTaken: Int = getTotalTaken()
        val nextDoseIsDue: Boolean
        val nextDoseDueAt: String
        val nextDoseId: String
        // When there is no next dose (every slot taken, none planned, or the query failed) the
        // widget gets "--", an empty id and not due.
        getNextDose().let { nextDose: PlannedMedicationEvent? ->
            if (nextDose != null) {
                nextDoseIsDue = isDue(nextDose)
            } else {
                nextDoseIsDue = false
            }

            if (nextDose != null) {
                // Keeps only the text before the first space of the planned time; for example a
                // time of "08:00 AM" would be stored as "08:00".
                nextDoseDueAt = nextDose.time.split(" ")[0]
                nextDoseId = nextDose.timeId
            } else {
                nextDoseDueAt = "--"
                nextDoseId = ""
            }
        }

        // Only the first placed instance is written, so any further instances of the widget keep
        // their old state.
        val id: GlanceId? =
            GlanceAppWidgetManager(context).getGlanceIds(MedicationWidget::class.java).firstOrNull()
        if (id != null) {
            // This changes only the stored state; the caller must still call update on the widget
            // for the new values to be drawn.
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[totalDosesKey] = totalDoses
                    this[totalTakenKey] = totalTaken
                    this[nextDoseDueAtKey] = nextDoseDueAt
                    this[nextDoseIdKey] = nextDoseId
                    this[nextDoseIsDueKey] = nextDoseIsDue
                }
            }

            return id
        }

        return null

    }

    /**
     * Set the lock for one of the widgets using the [WidgetType]
     */
    fun setMedWidgetLocked(widget: WidgetType, lock: Boolean) {
        Timber.d("Setting ${widget.name} to locked: $lock")
        when (widget) {
            WidgetType.MEDICATION -> medWidgetLocked = lock
        }
    }

    /**
     * Checks if the widget is currently locked
     */
    fun isMedWidgetLocked(widget: WidgetType): Boolean {

        return when (widget) {
            WidgetType.MEDICATION -> medWidgetLocked
        }
    }

    // Finds the earliest slot today that has not been recorded. For example, with slots a at
    // 08:00, b at 12:00 and c at 20:00 and an event today for a, the sorted order is a, b, c and b
    // is returned. Returns null when every slot has an event or when a DataStore query fails.
    private suspend fun getNextDose(): PlannedMedicationEvent? {

        try {
            val takenMedicineEvents: List<MedicationEvent> =
                AmplifyDataStore.query(
                    MedicationEvent::class,
                    Where.matches(
                        MedicationEvent.EVENT_AT.between(
                            startOfToday(), endOfToday()
                        ).and(MedicationEvent.USER_ID.eq(activeUserId))
                    )
                ).toList()
            // A slot counts as taken once any event today carries its time id, and several events
            // for one slot remove only that slot.
            val eventSlotList: List<String> =
                takenMedicineEvents.map { it.scheduledTimeId }
            val medicationList: List<Medication> =
                AmplifyDataStore.query(
                    Medication::class,
                    Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(activeUserId)))
                ).toList()

            val plannedMedicationEvents = medicationList.flatMap {
                toPlannedMedicationEvents(it)
            }

            // Each slot's time is placed on today's date so that slots from different medications
            // sort on a common timeline.
            val pairs = plannedMedicationEvents.map {
                it.getScheduledAtToday(Calendar.getInstance()) to it
            }
            val sortedPairs = pairs.sortedBy {
                it.first
            }

            // The earliest untaken slot is returned even when its time has already passed; isDue
            // then reports it as due.
            return sortedPairs.map {
                it.second
            }.firstOrNull {
                !eventSlotList.contains(it.timeId)
            }

        } catch (e: DataStoreException) {
            Timber.e(e, "Error getting next dose time")
            return null
        }
    }

    // Counts every event recorded today for the user, one per event, whatever slot it belongs to.
    private suspend fun getTotalTaken(): Int {
        try {
            return AmplifyDataStore.query(
                MedicationEvent::class,
                Where.matches(
                    MedicationEvent.EVENT_AT.between(
                        startOfToday(), endOfToday()
                    ).and(MedicationEvent.USER_ID.eq(activeUserId))
                )
            ).toList().size
        } catch (e: DataStoreException) {
            Timber.e(e, "Error getting total doses for widget")
            return -1
        }
    }

    // The total is the number of planned slots across all non-archived medications; how many slots
    // each medication contributes is decided by toPlannedMedicationEvents.
    private suspend fun getTotalDoses(): Int {
        try {
            return AmplifyDataStore.query(
                Medication::class,
                Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(activeUserId)))
            ).toList().flatMap {
                toPlannedMedicationEvents(it)
            }.size
        } catch (e: DataStoreException) {
            Timber.e(e, "Error getting total doses for widget")
            return -1
        }
    }

    // Due means the slot's time on today's date is already past; for example a slot at 08:00
    // checked at 09:15 gives true, and the same slot checked at 07:30 gives false.
    private fun isDue(nextDose: PlannedMedicationEvent): Boolean {
        val plannedAtInstant = nextDose.getScheduledAtToday(Calendar.getInstance())
        return plannedAtInstant.before(Calendar.getInstance().time)
    }
}
