package com.misano.library.datasource.medication

/**
 * Splits a medication dose into its amount and unit at the first point where
 * a non-letter is followed by a letter, e.g.
 * "400mg" -> ("400", "mg"), "25 mg" -> ("25", "mg").
 * Returns blank strings when the dose is null or has no such split.
 */
fun String?.splitMedicationDose(): Pair<String, String> {
    if (this == null) {
        return Pair("", "")
    }
    // Zero-width split; limit 2 keeps later boundaries intact, e.g. "10 mg/ml" -> ("10", "mg/ml").
    val parts = this.split("(?<=[^A-z])(?=[A-z])".toRegex(), limit = 2).map { it.trim() }
    // Input like "400" or "mg" yields one part.
    if (parts.size < 2) {
        return Pair("", "")
    }
    return Pair(parts.getOrElse(0) { "" }, parts.getOrElse(1) { "" })
}
