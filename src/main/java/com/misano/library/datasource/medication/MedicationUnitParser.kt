package com.misano.library.datasource.medication

import timber.log.Timber

object MedicationUnitParser {

  /**
   * Resolves a [MedicationUnit] by matching its value, then its abbreviation, then its long name,
   * ignoring case. Logs and returns null when nothing matches.
   */
  fun parseMedicationUnit(input: String?): MedicationUnit? {
    // A null input never matches and ends at the logged null. A value match beats an abbreviation
    // match, which beats a long-name match.
    val inputLowercase = input?.lowercase()
    return MedicationUnit.entries.find { it.value.lowercase() == inputLowercase }
      ?: MedicationUnit.entries.find { it.abbreviation.lowercase() == inputLowercase }
      ?: MedicationUnit.entries.find { it.longName.lowercase() == inputLowercase }
      ?: null.also { Timber.w("Could not convert value $input into a MedicationUnit, returning null") }
  }
}
