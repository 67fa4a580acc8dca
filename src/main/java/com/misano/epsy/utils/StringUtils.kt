package com.misano.epsy.utils

/**
 * The first word of a name: the text up to the first whitespace, leading whitespace skipped.
 */
fun String.firstWord(): String = trim().split(Regex("\\s+")).first()

/**
 * A stored enum-style name as a label: underscores become spaces, the rest is lower-cased and the
 * first letter capitalised, e.g. "LACK_OF_SLEEP" becomes "Lack of sleep".
 */
fun String.cleanAndCapitalise(): String =
    replace("_", " ").lowercase(java.util.Locale.getDefault())
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
