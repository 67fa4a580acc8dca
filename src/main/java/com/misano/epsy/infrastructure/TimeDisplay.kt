package com.misano.epsy.infrastructure

import android.content.Context
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asZonedDateTime
import com.misano.epsy.utils.getTimeFormatter

/**
 * The time of day in the device's 12/24-hour form, the same form getTimeFormatter parses back.
 */
fun Temporal.DateTime.asTimeDisplayString(context: Context): String =
    asZonedDateTime().format(getTimeFormatter(context))
