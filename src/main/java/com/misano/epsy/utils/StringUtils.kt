package com.misano.epsy.utils

/**
 * The first word of a name: the text up to the first whitespace, leading whitespace skipped.
 */
fun String.firstWord(): String = trim().split(Regex("\\s+")).first()
