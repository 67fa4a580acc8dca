/*
 * Turns domain medications into display rows. When invoked with the current ReadyState2, it builds
 * one MedicationModel per MedicationDomain and returns a copy of the state with that list and with
 * canAddMedication taken from the constructor flag. It reads its strings from
 * viewModel.value.value.
 */
package com.misano.feature.medication.medication

import com.misano.core.ext.reformatDate
import com.misano.feature.medication.medication.core.MedicationDomain
import kotlinx.collections.immutable.toImmutableList

class MedicationUiMapper(
    private val medications: List<MedicationDomain>,
    private val viewModel: MedicationViewModel,
    private val isLoading: Boolean
) : (ReadyState2) -> ReadyState2 {
    override fun invoke(state: ReadyState2): ReadyState2 {
        val resources = viewModel.value.value
        // This local list shadows the constructor list for the rest of invoke.
        val medications = medications.map { medication ->
            val compound = medication.compound
            // Bracketed part of the compound if present, otherwise everything after the first word.
            val compoundString =
                if (!(compound.contains("(") && compound.contains(")"))) " ${
                    compound.substringAfter(
                        " ",
                        ""
                    )
                }" else {
                    " " + compound.substringAfter("(")
                        .substringBefore(")")
                }
            // Example: compound "Drug XR" gives "<dosage>, Drug XR", and "Drug (ABC) tab" gives
            // "<dosage>, Drug ABC". A compound with no space appears whole, because
            // substringBefore returns it unchanged and the suffix trims to empty.
            val firstLine = StringBuilder()
                .append(medication.dosage)
                .append(", ")
                .append(compound.substringBefore(" "))
                .append(compoundString.trimEnd())
                .apply {
                    // A frequency of 0 or below adds nothing. A frequency of 1 adds ", " and the
                    // daily string. A frequency of 3 adds ", 3", the times-per-day string, a space
                    // and then the daily string.
                    medication.frequency.takeIf { it > 0 }?.run {
                        append(", ")
                        if (this > 1) append(this)
                                .append(resources.getString(R.string.times_per_day_)).append(" ")
                        append(resources.getString(R.string.daily))
                    }
                }

            MedicationModel(
                id = medication.id,
                primaryText = firstLine.toString(),
                secondaryText = StringBuilder().apply {
                    // The timestamp is rewritten as day, short month and year, and a null result
                    // becomes empty.
                    val startDate = medication.startDate.reformatDate(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd MMM yyyy"
                    ).orEmpty()
                    // Without a date, the line is just the current string with no separator.
                    if (startDate.isNotBlank()) {
                        append(startDate)
                        append(" - ")
                    }
                    append(resources.getString(R.string.current))
                }.toString(),
                medicationType = medication.medicationType
            )
        }
        return state.copy(
            currentMedication = medications.toImmutableList(),
            canAddMedication = isLoading
        )
    }
}
