/*
 * Maps appointment type constants to string resource ids, and parses free text back into a
 * constant by comparing names case-insensitively.
 */
package com.misano.epsy.core.amplify.utils

import androidx.annotation.StringRes
import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum
import com.misano.epsy.core.strings.R

@StringRes
fun AppointmentTypeEnum.getStringResource(): Int = when (this) {
    AppointmentTypeEnum.EPILLEPSY -> R.string.appointment_type_enum_epilepsy
    AppointmentTypeEnum.HEALTHCARE -> R.string.appointment_type_enum_healthcare
    AppointmentTypeEnum.OTHER -> R.string.appointment_type_enum_other
}


/**
 * Returns null for null, empty or whitespace-only input and for any text that matches no constant
 * name, for example "Other" gives OTHER while "visit" gives null; surrounding spaces are not
 * trimmed, so " other" gives null.
 */
fun convertToAppointmentTypeEnum(value: String?): AppointmentTypeEnum? {
    if (value.isNullOrBlank()) {
        return null
    }
    return AppointmentTypeEnum.values().find {
        it.name.lowercase() == value.lowercase()
    }
}
