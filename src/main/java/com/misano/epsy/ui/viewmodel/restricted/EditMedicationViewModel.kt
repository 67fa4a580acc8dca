/*
 * Keeps the medication being added or edited as a MedicationElements state flow, and the screen
 * changes its name, dosage, frequency and reminder times through setters that replace the whole
 * value with a copy. save picks a path from model: null adds a new entry, while an existing
 * Medication or SingleDoseMedication is replaced by a fresh entry whose parentId points back to
 * it. Frequency 0 is saved as a single dose and any other frequency as a scheduled medication.
 * Repository calls run in viewModelScope coroutines, so the public methods return before the data
 * is stored.
 */
package com.misano.epsy.ui.viewmodel.restricted

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asAmplifyDateTime
import com.misano.epsy.R
import com.misano.epsy.model.MedicationElements
import com.misano.epsy.repository.CareplanRepository
import com.misano.library.datasource.popularmeds.PopularMedsRepository
import com.misano.library.medreminders.ReminderResetStep
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditMedicationViewModel : ViewModel(), KoinComponent {
    /**
     * Starts blank, and every change goes through update with copy, so collectors get a new value
     * rather than a changed one.
     */
    val state: MutableStateFlow<MedicationElements> =
        MutableStateFlow(MedicationElements.createBlank())
    val events: MutableLiveData<Event<MedicationEvent>> =
        MutableLiveData()
    /**
     * When null, save adds a new entry; setting an existing Medication or SingleDoseMedication
     * makes save edit it and delete archive it. Any other Model type is ignored by both.
     */
    var model: Model? = null

    /** Id of the preset name button last picked; the add-medication screen marks it as selected. */
    val activeButtonId: MutableLiveData<Int> = MutableLiveData()
    /**
     * The setter assigns LiveData.value, so it has to be called on the main thread.
     */
    var activeButton: Int?
        get() = activeButtonId.value
        set(value) {
            activeButtonId.value = value
        }

    /**
     * Each dependency is resolved lazily from the Koin instance returned by getKoin, the first
     * time it is used.
     */
    private val repository: CareplanRepository by inject()
    private val medicationFactory: MedicationFactory by inject()
    private val dateProvider: TimeFormatter by inject()
    private val popularMedsRepository: PopularMedsRepository by inject()
    private val timezoneReset: ReminderResetStep by inject()

    /** The popular medication names offered as presets on the add-medication screen. */
    fun getPopularMeds(): Set<String> = popularMedsRepository.getPopularMedication()

    fun addToCareplan(context: Context) {
        viewModelScope.launch {
            addMedication(context)
        }
    }

    fun deleteFromCareplan(context: Context) {
        viewModelScope.launch {
            archiveMedication(context)
        }
    }

    /**
     * Returns the index of the entry in the frequency array that matches the current frequency
     * string. If none matches, the one-time string gives 0 and any other string is read as a
     * number, so an unmatched "3" returns 3.
     */
    fun frequencyIndex(context: Context): Int {
        var frequencyPosition = 0
        context.resources.getStringArray(R.array.medication_frequency_array).forEachIndexed { i, s ->
            if (s == state.value.frequencyString(context)) return i
        }

        val freqString = state.value.frequencyString(context)
        if (freqString != context.getString(R.string.onetime)) {
            frequencyPosition = freqString.toInt()
        }

        return frequencyPosition
    }

    fun updateDosage(dosage: String, unit: String) {
        state.update { it.copy(dosage = dosage, dosageUnit = unit) }
    }

    /**
     * The position becomes the index of the matching array entry. If nothing matches, the one-time
     * string maps to 0 and a numeric string to its value, and any other text throws
     * IllegalArgumentException.
     */
    fun setFrequency(context: Context, frequency: String) {
        var position = -1
        var matched = false
        for (option in context.resources.getStringArray(R.array.medication_frequency_array)) {
            // The counter is raised before the comparison, so the first option gives 0 and the
            // third gives 2.
            position++
            if (option == frequency) {
                matched = true
                break
            }
        }
        if (!matched) {
            if (frequency == context.getString(R.string.onetime)) {
                position = 0
            } else {
                try {
                    position = Integer.parseInt(frequency)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Unable to parse frequency for submission to backend: $frequency")
                }
            }
        }

        // Default reminder times on the hour, spread over the day for the chosen frequency
        state.update {
            // Only the hour and minute are set, and the format shows just HH:mm, so today's date
            // and the current seconds never reach the output.
            val calendar = Calendar.getInstance()
            val format: DateFormat = SimpleDateFormat("HH:mm", Locale.US)
            calendar.set(Calendar.MINUTE, 0)
            val times = ArrayList<ScheduledTime>()
            val timeZoneId = TimeZone.getDefault().id
            // Positions 1 to 4 spread their hours between 8 and 20. Position 0, or any value above
            // 4, yields no reminder times.
            val hours = when (position) {
                1 -> listOf(8)
                2 -> listOf(8, 20)
                3 -> listOf(8, 14, 20)
                4 -> listOf(8, 12, 16, 20)
                else -> emptyList()
            }
            for (hour in hours) {
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                times.add(
                    ScheduledTime.builder()
                        .key(UUID.randomUUID().toString())
                        .time(format.format(calendar.time) + " " + timeZoneId)
                        .build()
                )
            }
            // Frequency and times are replaced together, so any reminder times edited earlier are
            // discarded.
            it.copy(frequency = position, times = times)
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    /** Frequency 0 (one time) is saved as a single-dose medication, any other as a scheduled one. */
    private suspend fun addMedication(context: Context) {
        // A single timestamp is taken here and used as the logged time of the new entry.
        val loggedAt = dateProvider.now().asAmplifyDateTime()
        if (state.value.frequency == 0) {
            repository.addMedication(context, medicationFactory.createSingleDose(state.value, loggedAt))
        } else {
            repository.addMedication(context, medicationFactory.createMedication(state.value, loggedAt))
        }
    }

    private suspend fun archiveMedication(context: Context) {
        when (val current = model) {
            is Medication -> repository.archiveMedication(context, current)
            is SingleDoseMedication -> repository.archiveMedication(context, current)
        }
    }

    /** The edit is saved as a new entry pointing back to the original, which is archived. */
    private suspend fun editScheduledMedication(context: Context) {
        // The cast succeeds because save only reaches this method when model is a Medication.
        val orig = model as Medication
        // The new entry is built from the current state with a fresh timestamp and then linked to
        // the original through parentId.
        val new = medicationFactory.createMedication(state.value, dateProvider.now().asAmplifyDateTime())
            .copyOfBuilder()
            .parentId(orig.id)
            .build()
        repository.editMedication(context, orig, new)
    }

    private suspend fun editSingleDose(context: Context) {
        val orig = model as SingleDoseMedication
        val new = medicationFactory.createSingleDose(state.value, dateProvider.now().asAmplifyDateTime())
            .copyOfBuilder()
            .parentId(orig.id)
            .build()
        repository.editMedication(context, orig, new)
    }

    fun setMedicationName(medicationName: String) {
        state.update { it.copy(name = medicationName) }
    }

    /**
     * position must be an index into the current times list, because the list's set throws
     * otherwise. The replacement gets a new random key, so it does not keep the old entry's key.
     */
    fun setReminderTime(position: Int, reminderTime: String) {
        //Avoiding mutating the state flow's list as that would not force notify subscribers of a change
        val newTimes = ArrayList<ScheduledTime>()
        newTimes.addAll(state.value.times)

        val time = ScheduledTime.builder()
            .key(UUID.randomUUID().toString())
            .time(reminderTime)
            .build()

        newTimes[position] = time

        state.update { it.copy(times = newTimes) }
    }

    /**
     * Moves the reminder times of the active user's medications to the device's current time zone
     * (the care plan's time-zone reset step); the caller schedules the reminders again afterwards.
     */
    fun resetToCurrentTimezone(context: Context) {
        // Awaits the reset step inside viewModelScope, so the work is cancelled if the view model
        // is cleared.
        viewModelScope.launch { timezoneReset.await() }
    }

    /**
     * A null model means a new medication. An existing model is edited according to its type, and
     * any other type does nothing.
     */
    fun save(context: Context) {
        when (model) {
            null -> addToCareplan(context)
            is Medication -> viewModelScope.launch { editScheduledMedication(context) }
            is SingleDoseMedication -> viewModelScope.launch { editSingleDose(context) }
        }
    }
}
