/*
 * Holds the state for a screen that logs whether scheduled medication was taken, and sends one
 * medication event per planned dose. One of the setEventData overloads must run first. It parses
 * the scheduled timestamp into originalDate and the selected date, and fills the displayed items
 * and two parallel id lists. The user can then shift the selected time with updateSelectedDate,
 * adjustTime or cancelTimeChange. logMedication walks the parallel lists, and each entry becomes
 * one event plus one analytics event, while the fetch methods load medications by id on a
 * background dispatcher.
 */
package com.misano.epsy.ui.viewmodel.restricted.logging

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.getDateTimeFrom
import com.misano.core.ext.now
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.model.StackedMedicationEvent
import com.misano.epsy.model.StackedPlannedMedicationEvent
import com.misano.epsy.network.EpsyAwsImpl
import com.misano.epsy.ui.activity.restricted.logging.MedicationItem
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class LogMedicationViewModel : ViewModel(), KoinComponent {
    /**
     * logMedication sets this before building any event, and logSingleMedication reads it with !!,
     * so it is non-null whenever events are built.
     */
    val isMedicationTaken = MutableLiveData<Boolean>()
    val isTimeAdjusted = MutableLiveData(false)
    val currentMedicationItem = MutableLiveData<List<MedicationItem>>(listOf())

    val medication = MutableLiveData<Medication>()
    val medicationStack = MutableLiveData<List<Medication>>()

    private val selectedDateData = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> = selectedDateData

    private val userRepository: UserRepository by inject()

    /**
     * Scheduled time parsed from the event timestamp. Reading it before a setEventData call has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var originalDate: Date
        private set
    /**
     * Parallel to plannedMedicationTimeIds: index i of both lists describes the same dose. Every
     * setEventData overload that reaches these lists clears and refills both together, so their
     * lengths stay equal.
     */
    private val plannedMedicationIds = ArrayList<String>()
    private val plannedMedicationTimeIds = ArrayList<String>()

    fun fetchMedicationForId(medicationId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only the first match is used. If no medication has this id, nothing is posted and
            // observers keep the previous value.
            val match = AmplifyDataStore.query(Medication::class, Where.matches(Medication.ID.eq(medicationId))).firstOrNull()

            if (match != null) {
                // postValue is used because this coroutine runs on Dispatchers.Default rather than
                // the main thread.
                this@LogMedicationViewModel.medication.postValue(match)
            }
        }
    }

    fun fetchMedicationForIds(medicationIds: List<String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val medications = medicationIds.mapNotNull {
                val query = Where.id(it)
                // The result list follows the order of medicationIds, skipping ids with no stored medication.
                AmplifyDataStore.query(Medication::class, query).firstOrNull()
            }

            this@LogMedicationViewModel.medicationStack.postValue(medications)
        }
    }

    fun logMedication(context: Context, medicationTaken: Boolean) {
        isMedicationTaken.value = medicationTaken

        // One event is sent per planned dose. If no setEventData call has filled the lists, the
        // loop does nothing.
        for (i in plannedMedicationIds.indices) {
            logSingleMedication(context, plannedMedicationIds[i], plannedMedicationTimeIds[i])
        }
    }

    private fun logSingleMedication(context: Context, plannedMedicationId: String, plannedMedicationTimeId: String) {
        // scheduledAt records originalDate while eventAt records the selected date, so a shifted
        // time is stored beside the original schedule. The selected date and the repository user
        // are both read with !!, so both must be set before this runs.
        val amplifyOriginalDate = getDateTimeFrom(originalDate)
        val builder = MedicationEvent.builder()
            .loggedAt(now)
            .eventAt(getDateTimeFrom(selectedDate.value!!))
            .scheduledTimeId(plannedMedicationTimeId)
            .medicationId(plannedMedicationId)
            .userResponse(if (isMedicationTaken.value!!) MedicationEventUserResponseEnum.MEDICATION_TAKEN else MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN)
            .source(EventSourceEnum.PHONE)
            .scheduledAt(amplifyOriginalDate)
            .userId(userRepository.user!!.id)
            .build()

        EpsyAwsImpl.getInstance().addMedicationEvent(context, builder)

        // The flag is true when logging happens before the scheduled time, for example logging at
        // 07:50 for an 08:00 dose.
        val extras = bundleOf(
                Pair("logged_before_due", (now.toDate().before(amplifyOriginalDate.toDate())))
        )

        if (isMedicationTaken.value!!) {
            AnalyticsController.instance.logEvent("Med_Log_Taken", extras)
        } else {
            AnalyticsController.instance.logEvent("Med_Log_Not_taken", extras)
        }
    }

    /**
     * Initialize values for the UI view.
     */
    fun setEventData(eventTimestamp: String?, eventQuantity: String, eventCompound: String, plannedMedicationId: String, plannedMedicationTimeId: String) {
        // With a null timestamp, originalDate and the selected date keep any earlier values, but
        // the item and id lists are still replaced.
        if (eventTimestamp != null) {
            // A ParseException from this call reaches the caller, because this overload has no try
            // block.
            originalDate = FormatFactory.getTimestampFormatter().parse(eventTimestamp)!!
            selectedDateData.value = originalDate
        }

        currentMedicationItem.value = mutableListOf(MedicationItem(eventCompound, eventQuantity))
        plannedMedicationIds.clear()
        plannedMedicationTimeIds.clear()
        plannedMedicationIds.add(plannedMedicationId)
        plannedMedicationTimeIds.add(plannedMedicationTimeId)
    }

    /**
     * Takes compound, dosage and both ids straight from each stack entry, in stack order.
     */
    fun setEventData(eventTimestamp: String, eventStack: StackedPlannedMedicationEvent) {
        originalDate = FormatFactory.getTimestampFormatter().parse(eventTimestamp)!!
        selectedDateData.value = originalDate

        val medications = mutableListOf<MedicationItem>()
        plannedMedicationIds.clear()
        plannedMedicationTimeIds.clear()

        eventStack.medicationStack.forEach {
            medications.add(MedicationItem(it.compound, it.dosage))
            plannedMedicationIds.add(it.medId)
            plannedMedicationTimeIds.add(it.timeId)
        }

        currentMedicationItem.value = medications
    }

    /**
     * Each stack entry is looked up in allMedication by medId. Entries without a match are left
     * out of both the display list and the id lists, so they are never logged.
     */
    fun setEventData(eventTimestamp: String, eventStack: StackedMedicationEvent, allMedication: List<Medication>) {
        try {
            // The parse runs first, so a bad timestamp leaves the earlier items, id lists and
            // dates untouched before the catch below.
            originalDate = FormatFactory.getTimestampFormatter().parse(eventTimestamp)!!
            selectedDateData.value = originalDate

            val medications = mutableListOf<MedicationItem>()
            plannedMedicationIds.clear()
            plannedMedicationTimeIds.clear()

            eventStack.medicationStack.forEach {
                val med = allMedication.find { med -> med.id == it.medId }

                if (med != null) {
                    medications.add(MedicationItem(med.compound, med.dosage))
                    plannedMedicationIds.add(med.id)
                    plannedMedicationTimeIds.add(it.scheduledTimeId)
                }
            }

            currentMedicationItem.value = medications
        } catch (e: ParseException) {
            Timber.w("Error parsing timestamp for medication event stack: %s", e.message)
        }

    }

    fun cancelTimeChange() {
        // Restores the scheduled time, which needs originalDate to be set already.
        selectedDateData.value = originalDate
        isTimeAdjusted.value = false
        AnalyticsController.instance.logEvent("Med_Log_Taken_Late_cancel_timesubmit")
    }

    fun updateSelectedDate(date: Date) {
        selectedDateData.value = date
    }

    fun adjustTime() {
        isTimeAdjusted.value = true
        AnalyticsController.instance.logEvent("Med_Log_Taken_Late_submitted_time")
    }

    /**
     * Keeps the day, seconds and milliseconds of the current selection and replaces only hour and
     * minute. For example, 08:00 with hour 9 and minute 30 becomes 09:30 on the same day. If
     * nothing is selected yet, the calendar starts from the current time.
     */
    fun updateSelectedDate(hour: Int, minute: Int) {
        val selectedDate = Calendar.getInstance()

        if (selectedDateData.value != null) {
            selectedDate.time = selectedDateData.value!!
        }

        selectedDate.set(Calendar.HOUR_OF_DAY, hour)
        selectedDate.set(Calendar.MINUTE, minute)
        selectedDateData.value = selectedDate.time
    }
}
