/*
 * Closed set of personal profile screen actions: data objects signal a load, an observed event or
 * a field press without a payload, while data classes carry new field values, each of them
 * nullable.
 */
package com.misano.feature.profile.personal

sealed interface ViewAction {
    data object ScreenLoaded : ViewAction
    data object ObservedViewEvent : ViewAction
    data object ObservedBottomSheetEvent : ViewAction
    data object NamePressed : ViewAction
    data class NameChanged(val newName: String?) : ViewAction

    data object PhoneNumberPressed : ViewAction
    /**
     * Area code and number arrive as separate values, so either one can be null on its own.
     */
    data class PhoneNumberChanged(val newAreaCode: String?, val newPhoneNumber: String?) : ViewAction
    data object EmailPressed : ViewAction
    data class EmailChanged(val newEmail: String?) : ViewAction
    data object PasswordPressed : ViewAction
    data class PasswordChanged(
        val oldPassword: String?,
        val newPassword: String?,
        val passwordConfirm: String?,
    ) : ViewAction

    data object DateOfBirthPressed : ViewAction
    data class DateOfBirthChanged(val newDateOfBirth: Long?) : ViewAction

    data object GenderPressed : ViewAction
    data class GenderChanged(val newGender: String?) : ViewAction
}
