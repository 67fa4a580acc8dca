package com.misano.core.ext

import java.time.ZonedDateTime

/**
 * The instant of this date-time as milliseconds since the epoch.
 */
fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
