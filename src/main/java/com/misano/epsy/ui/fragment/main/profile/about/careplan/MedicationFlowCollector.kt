/*
 * Pushes flow values into EditMedicationFragment's views or its restricted view model. In mode 0
 * each MedicationElements value fills the name, dosage, frequency, both switches and up to four
 * time fields, and the frequency decides how many buttons are visible. In other modes a non-empty
 * list starts a lookup in the profile repository's single-dose or planned medications, using ids
 * from the fragment arguments. A match becomes the view model's model and is turned into
 * MedicationElements written to its state.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import androidx.core.view.isVisible
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.model.MedicationElements
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects either the edited [MedicationElements] (mode 0) or the loaded medication list (any other mode).
 */
class MedicationFlowCollector(
    private val fragment: EditMedicationFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Each cast throws ClassCastException if the value has another type; in the list
            // branch only the list's emptiness is used, never its items.
            0 -> showMedication(value as MedicationElements)
            else -> loadMedication(value as List<*>)
        }
    }

    private fun showMedication(value: MedicationElements) {
        fragment.binding.apply {
            medicationName.setText(value.name)
            // Amount and unit are joined by one space, so "500" and "mg" show as "500 mg", the
            // same form loadMedication splits apart.
            medicationDosage.setText("${value.dosage} ${value.dosageUnit}")
            medicationFrequency.setText(value.frequencyString(fragment.requireContext()))
            remindersSwitch.isChecked = value.remindersActive
            emergencySwitch.isChecked = value.emergency
            // Elements with no times, such as those built for single-dose medications, hide the
            // reminders switch.
            remindersSwitch.isVisible = value.times.isNotEmpty()

            // A frequency of n shows the first n buttons, so 2 gives true, true, false, false;
            // values outside 0 to 4 leave the buttons as they are.
            when (value.frequency) {
                0 -> fragment.setButtonsVisibility(false, false, false, false)
                1 -> fragment.setButtonsVisibility(true, false, false, false)
                2 -> fragment.setButtonsVisibility(true, true, false, false)
                3 -> fragment.setButtonsVisibility(true, true, true, false)
                4 -> fragment.setButtonsVisibility(true, true, true, true)
            }

            // Frequency n reads times[0] to times[n-1], so times must hold at least n entries or
            // indexing throws IndexOutOfBoundsException.
            when (value.frequency) {
                0 -> {}
                1 -> {
                    time1Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[0].time))
                }

                2 -> {
                    time1Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[0].time))
                    time2Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[1].time))
                }

                3 -> {
                    time1Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[0].time))
                    time2Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[1].time))
                    time3Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[2].time))
                }

                4 -> {
                    time1Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[0].time))
                    time2Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[1].time))
                    time3Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[2].time))
                    time4Value.setText(fragment.extHelper.formatTwentyFourHourTime(value.times[3].time))
                }

                else -> {
                    // Only frequencies outside 0 to 4 get here; the text fields and switches set
                    // above keep their new values when the screen is popped.
                    Timber.w("Something hasn't lined up here... pulling back to careplan screen")
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }

    private fun loadMedication(value: List<*>) {
        // An empty list skips everything.
        if (value.isNotEmpty()) {
            // With no arguments bundle nothing is looked up, and the view model stays unchanged.
            if (fragment.arguments != null) {
                // Both keys are checked on their own; if both are present, the planned medication
                // runs second and overwrites the view model's model and state.
                val hasSingleDoseMedication = fragment.requireArguments().containsKey("single_dose_medication_id")
                if (hasSingleDoseMedication) {
                    val medicationId = fragment.arguments?.getString("single_dose_medication_id")
                    val medication: SingleDoseMedication? = if (medicationId != null) {
                        // Gives null, and so no change, when the repository list is null or no id
                        // matches.
                        fragment.mainViewModel.profileRepository.singleDoseMedications
                            ?.firstOrNull { it.id == medicationId }
                    } else {
                        null
                    }
                    if (medication != null) {
                        val viewModel = fragment.restrictedViewModel
                        viewModel.model = medication
                        val compound = medication.compound
                        // The dosage is split on single spaces, so "500 mg" gives "500" and "mg";
                        // words after the second are dropped, and a dosage with no space throws
                        // IndexOutOfBoundsException on index 1.
                        val dosageAmount = medication.dosage.split(" ")[0]
                        val dosageUnit = medication.dosage.split(" ")[1]
                        val times = ArrayList<ScheduledTime>()
                        val emergency: Boolean = medication.emergency
                        // Single-dose elements get frequency 0, no times and reminders off, so
                        // showMedication hides all buttons and the reminders switch and keeps the
                        // stored emergency flag.
                        val elements = MedicationElements(compound, dosageAmount, dosageUnit, 0, times, false, emergency)
                        viewModel.state.value = elements
                    }
                }
                if (fragment.requireArguments().containsKey("plannedMedicationId")) {
                    val medicationId = fragment.arguments?.getString("plannedMedicationId")
                    val medication: Medication? = if (medicationId != null) {
                        fragment.mainViewModel.profileRepository.medications
                            ?.firstOrNull { it.id == medicationId }
                    } else {
                        null
                    }
                    if (medication != null) {
                        val viewModel = fragment.restrictedViewModel
                        viewModel.model = medication
                        val compound = medication.compound
                        val dosageAmount = medication.dosage.split(" ")[0]
                        val dosageUnit = medication.dosage.split(" ")[1]
                        // This frequency picks how many time rows showMedication fills, for
                        // example 3 reads scheduledAt[0] to scheduledAt[2].
                        val frequency = medication.frequency.toInt()
                        val scheduledAt: List<ScheduledTime> = medication.scheduledAt
                        val remindersActive: Boolean = medication.remindersActive
                        // Planned medications always get emergency set to false, whatever the
                        // stored record holds.
                        val elements = MedicationElements(
                            compound, dosageAmount, dosageUnit, frequency,
                            scheduledAt, remindersActive, false
                        )
                        viewModel.state.value = elements
                    }
                }
            }
        }
    }
}
