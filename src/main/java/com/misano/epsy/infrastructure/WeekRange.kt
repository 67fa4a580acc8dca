package com.misano.epsy.infrastructure

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.getDateTimeFrom
import java.util.Calendar

/**
 * Midnight of the day seven days before today, the start of the weekly windows that end with
 * endOfToday. Read afresh on each access.
 */
val oneWeekAgo: Temporal.DateTime
    get() {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -7)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return getDateTimeFrom(calendar.time)
    }
