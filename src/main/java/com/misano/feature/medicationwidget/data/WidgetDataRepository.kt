package com.misano.feature.medicationwidget.data

import android.content.Context
import android.text.format.DateFormat
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.endOfToday
import com.misano.core.ext.reformatDate
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.core.ext.startOfToday
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.medicationwidget.ui.MedicationWidget
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.toList
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber
import java.util.Calendar

class WidgetDataRepository {

    @JvmField
    var isRefreshing: Boolean = false

    private val caregiversRepository: CaregiversRepository by inject(CaregiversRepository::class.java)
    private val userRepository: UserRepository by inject(UserRepository::class.java)

    // The widget shows the active user's doses, or the signed-in user's when none is chosen.
    private val activeUserId: String?
        get() = caregiversRepository.activeUser.value?.id ?: userRepository.user?.id

    /**
     * Returns the earliest planned dose of the active user's unarchived medications, ordered by its time today,
     * whose timeId has no event logged today. Returns null when every dose is logged, none is
     * planned, or a query fails.
     */
    suspend fun getNextDose(): PlannedMedicationEvent? {
        return try {
            val todaysEvents = AmplifyDataStore
                .query(
                    MedicationEvent::class,
                    Where.matches(MedicationEvent.EVENT_AT.between(startOfToday(), endOfToday()).and(MedicationEvent.USER_ID.eq(activeUserId)))
                )
                .toList()
            // Doses are matched to today's events by time id alone, so an event for any of the
            // user's medications marks that id as taken.
            val scheduledTimes =
                todaysEvents.map { t -> t.scheduledTimeId }

            // Get all the user's medications
            val allMedications = AmplifyDataStore
                .query(Medication::class, Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(activeUserId))))
                .toList()

            // Now get all their planned doses in a list and filter by any that aren't already taken
            allMedications.flatMap { medication ->
                // Expand the medication into its planned doses
                toPlannedMedicationEvents(medication)
            }.map { plannedDose -> Pair(plannedDose.toDate(Calendar.getInstance()), plannedDose) }
                .sortedBy { it.first }
                .map { it.second }
                .firstOrNull { it.timeId !in scheduledTimes }

        } catch (exception: DataStoreException) {
            Timber.e(exception, "Error getting next dose time")
            null
        }
    }

    /**
     * -1 means the query failed, and it is written to the widget unchanged.
     */
    suspend fun getTotalDoses(): Int {
        return try {
            AmplifyDataStore
                .query(Medication::class, Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(activeUserId))))
                .toList().flatMap { medication ->
                    toPlannedMedicationEvents(medication)
                }.size
        } catch (exception: DataStoreException) {
            Timber.e(exception, "Error getting total doses for widget")
            -1
        }
    }

    /**
     * Counts every dose the user logged as taken today, whether or not it matches a planned dose, so it can
     * exceed the total.
     */
    suspend fun getTotalTaken(): Int {
        return try {
            AmplifyDataStore.query(
                MedicationEvent::class,
                Where.matches(MedicationEvent.EVENT_AT.between(startOfToday(), endOfToday()).and(MedicationEvent.USER_ID.eq(activeUserId)))
            ).toList().count { it.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN }

        } catch (exception: DataStoreException) {
            Timber.e(exception, "Error getting total doses for widget")
            -1
        }
    }

    /**
     * Brings the stored dose summary up to date for the signed-in profile, without redrawing.
     */
    suspend fun refreshProfileData(context: Context) {
        refreshMedicationWidgetData(context)
    }

    suspend fun refreshMedicationWidgetData(context: Context): GlanceId? {
        val totalDoses = getTotalDoses()
        val totalTaken = getTotalTaken()
        val nextDose = getNextDose()

        var isOverdue = false
        // These defaults are kept when no dose is left: "--" as the time, an empty id, and not
        // overdue.
        var nextDoseTime = "--"
        var nextDoseTimeId = ""

        if (nextDose != null) {
            // Overdue means the dose's time today is already earlier than now.
            isOverdue = nextDose.toDate(Calendar.getInstance()).before(Calendar.getInstance().time)
        }
        if (nextDose != null) {
            // Only the clock part of the scheduled time is shown
            var doseTime = nextDose.time.split(" ")[0]
            if (!DateFormat.is24HourFormat(context)) {
                // This shows "14:30" as 12-hour text such as "2:30 PM". If reformatting gives
                // null, the 24-hour text is kept.
                doseTime = reformatDate(doseTime, "HH:mm", "h:mm a") ?: doseTime
            }
            nextDoseTime = doseTime
            nextDoseTimeId = nextDose.timeId
        }

        // The queries above still run when no widget is placed. In that case nothing is written
        // and null is returned. Every placed widget instance is updated; the first one is returned.
        val glanceIds = GlanceAppWidgetManager(context)
            .getGlanceIds(MedicationWidget::class.java)
        val glanceId = glanceIds.firstOrNull() ?: return null

        // All five keys are rewritten on every refresh, so no value from an earlier dose is left
        // behind.
        val edit = refreshMedicationWidgetDataEdit(totalDoses, totalTaken, nextDoseTime, nextDoseTimeId, isOverdue)
        glanceIds.forEach { placed ->
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, placed, edit)
        }
        return glanceId
    }
}
