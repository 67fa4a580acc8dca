/*
 * UI event carrying a new area code and number, either of which may be null.
 */
package com.misano.feature.profile.personal

data class PhoneNumberChanged(val newAreaCode: String?, val newPhoneNumber: String?) :
    PersonalUiEvent
