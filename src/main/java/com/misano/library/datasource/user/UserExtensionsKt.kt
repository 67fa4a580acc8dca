/*
 * Derives display values from a user: a readable gender label and whether three profile fields are
 * filled.
 */
package com.misano.library.datasource.user

import com.misano.library.datasource.user.models.UserV2

import java.util.Locale

/** Capitalizes first letter of gender and replaces _ with a space  */
fun UserV2.formatGender(): String {
    // Null or blank gender gives an empty string; otherwise only the very first character is
    // capitalised, so "non_binary" becomes "Non binary".
    return gender
        ?.takeIf { it.isNotBlank() }
        ?.replace("_", " ")
        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        ?: ""
}

fun UserV2.isProfileComplete(): Boolean {
    // True only when all three fields are non-null and not blank.
    return !this.pastMedicationsCount.isNullOrBlank() && !this.seizureFrequency.isNullOrBlank() && !this.yearsSinceDiagnosis.isNullOrBlank()
}
