/*
 * Splits a raw phone string into a "+<country code>" prefix and a nationally formatted number,
 * parsing with "US" as the default region; blank, null or unparseable input falls back to an empty
 * PhoneNumber.
 */
package com.misano.feature.profile.personal.core

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class ParsePhoneNumberUseCase(private val phoneNumberUtil: PhoneNumberUtil) {
    fun invoke(phoneNumber: String?): PhoneNumberDomain {
        val number = if (phoneNumber?.isBlank() == false) {
            try {
                phoneNumberUtil.parse(phoneNumber, "US")
            } catch (e: NumberParseException) {
                Phonenumber.PhoneNumber()
            }
        } else Phonenumber.PhoneNumber()
        val areaCode = if (number.hasCountryCode()) "+${number.countryCode}" else ""
        val localNumber = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

        // A formatted result of one character or less is returned as an empty local number.
        return PhoneNumberDomain(areaCode, if (localNumber.length <= 1) "" else localNumber)
    }
}
