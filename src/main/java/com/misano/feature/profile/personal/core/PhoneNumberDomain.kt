/*
 * Holds a phone number split into an area code and the number.
 */
package com.misano.feature.profile.personal.core

data class PhoneNumberDomain(val areaCode: String, val number: String)
