/*
 * Defines the closed set of bottom-sheet events, each also a PersonalSideEffect; all but
 * ChangeDateOfBirth carry an isSaving flag.
 */
package com.misano.feature.profile.personal

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

sealed interface BottomSheetEvent : PersonalSideEffect {
    data class ChangeName(val currentName: String, val isSaving: Boolean) : BottomSheetEvent
    data class ChangeGender(val currentGender: String, val isSaving: Boolean) : BottomSheetEvent
    /**
     * errorString defaults to null, so it can be omitted when there is no error.
     */
    data class ChangeEmail(
        val currentEmail: String,
        val isSaving: Boolean,
        val errorString: String? = null
    ) : BottomSheetEvent

    /**
     * The only variant without isSaving, and its millis value may be null.
     */
    data class ChangeDateOfBirth(val currentDateOfBirthMillis: Long?) : BottomSheetEvent
    data class ChangePhoneNumber(
        val currentPhoneNumber: String,
        val currentAreaCode: String,
        val allAreaCodes: ImmutableSet<String>,
        val isSaving: Boolean
    ) : BottomSheetEvent

    /**
     * Both error sets default to empty persistent sets, so a caller can pass only the set that has
     * errors.
     */
    data class ChangePassword(
        val isSaving: Boolean,
        val oldPasswordErrors: ImmutableSet<String> = persistentSetOf(),
        val newPasswordErrors: ImmutableSet<String> = persistentSetOf(),
    ) : BottomSheetEvent
}
