package com.misano.epsy.infrastructure

import com.amplifyframework.core.model.temporal.Temporal
import java.util.Calendar

/**
 * The same instant as a Calendar in the device's default time zone.
 */
fun Temporal.DateTime.toCalendar(): Calendar =
    Calendar.getInstance().apply { time = toDate() }
