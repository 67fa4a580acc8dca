/*
 * Splits a free-form phone number into a "+"-prefixed country calling code and the national-format
 * rest using libphonenumber. US is the region for numbers written without a leading "+", and
 * missing, blank or unparseable input falls back to an empty PhoneNumber.
 */
package com.misano.feature.profile.personal.core

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat

class PhoneNumberParser(
    private val phoneNumberUtil: PhoneNumberUtil
) {
    fun parse(number: String?): PhoneNumberDomain {
        val result: PhoneNumber = if (number.isNullOrBlank()) {
            PhoneNumber()
        } else {
            try {
                PhoneNumber().apply {
                    phoneNumberUtil.parse(
                        /* numberToParse = */ number,
                        /* defaultRegion = */ "US",
                        /* phoneNumber = */ this
                    )
                }
            } catch (e: NumberParseException) {
                PhoneNumber()
            }
        }

        // An empty PhoneNumber has no country code, so its area code is "".
        val areaCode = if (result.hasCountryCode()) {
            "+${result.countryCode}"
        } else {
            ""
        }

        // Formatted results of one character or fewer become empty.
        val phoneNumber = phoneNumberUtil.format(
            /* number = */ result,
            /* numberFormat = */ PhoneNumberFormat.NATIONAL
        ).takeIf { it.length > 1 }.orEmpty()

        return PhoneNumberDomain(areaCode, phoneNumber)
    }
}
