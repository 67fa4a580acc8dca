/*
 * Turns a MedicationDomain into a MedicationModel for display, keeping its id and medication type
 * and building a headline and a subtitle. The headline combines compound, dosage and frequency,
 * and the subtitle combines start and end dates; fixed words come from StringsWrapper resources.
 */
package com.misano.feature.medication.medication

import com.misano.core.ext.convert
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.strings.R
import com.misano.feature.medication.medication.core.MedicationDomain

internal class MedicationDomainMapper(private val stringsWrapper: StringsWrapper) {

    internal fun toModel(domain: MedicationDomain): MedicationModel {
        return MedicationModel(
            domain.id,
            buildHeadline(domain),
            buildSubtitle(domain),
            domain.medicationType
        )
    }

    private fun buildHeadline(domain: MedicationDomain): String {
        // No space in dosage gives the whole dosage as the amount.
        val amount = domain.dosage.substringBefore(" ")
        // When the dosage has both parentheses, the text between them replaces everything after
        // the first space and is appended with no leading space. Without them, "500 mg" gives
        // amount "500" and ending " mg", so the headline is "Compound, 500 mg".
        val ending = if (domain.dosage.contains("(") && domain.dosage.contains(")")) {
            domain.dosage.substringAfter("(").substringBefore(")")
        } else {
            " " + domain.dosage.substringAfter(" ", "")
        }
        return StringBuilder().apply {
            append(domain.compound)
            append(", ")
            append(amount)
            append(ending.trimEnd())
            // A frequency of zero or less adds nothing. A frequency of 1 adds only the daily
            // string. A frequency of 3 adds "3", the times string, a space and then the daily
            // string.
            if (domain.frequency > 0) {
                append(", ")
                if (domain.frequency > 1) {
                    append(domain.frequency)
                    append(stringsWrapper.stringFor(R.string.medication_frequency_times))
                    append(" ")
                }
                append(stringsWrapper.stringFor(R.string.medication_frequency_daily))
            }
        }.toString()
    }

    private fun buildSubtitle(domain: MedicationDomain): String {
        return StringBuilder().apply {
            val startDate = formatDate(domain.startDate)
            // An unparseable start date formats to blank, so the range prefix is dropped.
            if (startDate.isNotBlank()) {
                append(startDate)
                append(" - ")
            }
            if (domain.endDate == null) {
                append(stringsWrapper.stringFor(R.string.medication_time_today))
            } else {
                append(formatDate(domain.endDate))
            }
        }.toString()
    }

    /**
     * A null result from convert becomes an empty string.
     */
    private fun formatDate(date: String) =
        convert(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy") ?: ""
}
