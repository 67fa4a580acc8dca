/*
 * Maps side-effect cause constants to string resource IDs and to lowercase text, and parses that
 * text back into a constant.
 */
package com.misano.epsy.core.amplify.utils

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.strings.R

/**
 * This when has no else. If a constant is added to the generated enum, compilation fails until it
 * gets a resource here.
 */
val SideEffectCauseEnum.stringResource: Int
    get() = when (this) {
        SideEffectCauseEnum.NOT_SURE -> R.string.side_effects_cause_enum_not_sure
        SideEffectCauseEnum.MEDICATION -> R.string.side_effects_cause_enum_medication
        SideEffectCauseEnum.SEIZURE -> R.string.side_effects_cause_enum_seizure
    }

/**
 * For example, NOT_SURE gives "not_sure". convertToSideEffectCauseEnum reverses this.
 */
val SideEffectCauseEnum.value: String
    get() = name.lowercase()

/**
 * Compares names without regard to case, so "Not_Sure" matches NOT_SURE. Null, or any text such as
 * "not sure" that matches no constant, returns null.
 */
fun convertToSideEffectCauseEnum(value: String?): SideEffectCauseEnum? {
    for (sideEffectCauseEnum in SideEffectCauseEnum.entries) {
        if (sideEffectCauseEnum.name.lowercase() == value?.lowercase()) {
            return sideEffectCauseEnum
        }
    }
    return null
}
