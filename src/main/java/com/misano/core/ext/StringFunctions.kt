package com.misano.core.ext

import androidx.core.util.PatternsCompat
import java.util.Locale

/**
 * The email check of the sign-up, profile and parental-consent forms. The pattern tests with
 * find(), so the whole input must also have an address's shape: spaces, brackets, a second @ or a
 * character no domain holds around the address are refused, while every character a local part may
 * hold stays (o'brien@example.com).
 */
val emailAddressValidator = PatternsCompat.EMAIL_ADDRESS.asPredicate()
    .and { it.matches(Regex("""[^\s"(),:;<>@\[\\\]]+@[\p{L}\p{N}.-]*[\p{L}\p{N}]""")) }

/**
 * Uses the first letters of the first and last words, e.g. "jane q doe" gives "JD" and "jane"
 * gives "J". Blank input gives "".
 */
fun getInitials(fullName: String): String {
    var initials = ""
    if (fullName.isNotBlank()) {
        val parts = fullName.trim().split(" ")
        if (parts.isNotEmpty()) {
            initials = if (parts.size == 1) {
                "${parts.first().first()}"
            } else {
                "${parts.first().first()}${parts.last().first()}"
            }
        }
        initials = initials.uppercase(Locale.getDefault())
    }
    return initials
}

/**
 * Will run [predicate] if `this` is either null or blank. If not null and not blank, this function will return `this`.
 */
fun String?.ifIsNullOrBlank(predicate: () -> String): String {
    return if(this == null || this.isBlank()) {
        predicate()
    } else {
        this
    }
}
