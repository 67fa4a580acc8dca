/*
 * Extension properties on UserV2 that turn its optional string fields into display text or parsed
 * answer types, and report how far the three diagnosis answers are filled in. Each parsing getter
 * returns null for a null or blank field before calling parse.
 */
package com.misano.library.datasource.user

import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2

import java.util.Locale

val UserV2.displayGender: String
    get() {
        val raw = gender
        // A missing or blank gender yields an empty string, never null.
        if (raw.isNullOrBlank()) return ""
        // Underscores become spaces and the first letter is title-cased
        val clean = raw.replace("_", " ")
        // For example "non_binary" becomes "Non binary"; only the first character is changed.
        return clean.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

val UserV2.frequencyOfSeizures: com.misano.library.datasource.user.models.SeizureFrequency?
    get() {
        if (seizureFrequency.isNullOrBlank()) return null
        return SeizureFrequency.parse(seizureFrequency)
    }

val UserV2.medsTried: com.misano.library.datasource.user.models.PastMedication?
    get() {
        if (pastMedicationsCount.isNullOrBlank()) return null
        return PastMedication.parse(pastMedicationsCount)
    }

val UserV2.timeSinceDiagnosis: com.misano.library.datasource.user.models.TimeSinceDiagnosis?
    get() {
        if (yearsSinceDiagnosis.isNullOrBlank()) return null
        return TimeSinceDiagnosis.parse(yearsSinceDiagnosis)
    }

/**
 * Requires all three answers, so true here implies hasStartedDiagnosis is true.
 */
val UserV2.hasCompleteDiagnosis: Boolean
    get() = !pastMedicationsCount.isNullOrBlank() &&
            !seizureFrequency.isNullOrBlank() &&
            !yearsSinceDiagnosis.isNullOrBlank()

val UserV2.hasPastMedications: Boolean
    get() = !pastMedicationsCount.isNullOrBlank()

/**
 * Any single non-blank answer counts as started.
 */
val UserV2.hasStartedDiagnosis: Boolean
    get() = !pastMedicationsCount.isNullOrBlank() ||
            !seizureFrequency.isNullOrBlank() ||
            !yearsSinceDiagnosis.isNullOrBlank()
