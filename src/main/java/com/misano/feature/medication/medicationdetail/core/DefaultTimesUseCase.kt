/*
 * Builds the default scheduled times for a dose count, passing one fixed value per dose to
 * generateScheduledTimeFrom. A fresh mutable list is returned on each call, so callers can edit
 * it.
 */
package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.core.amplify.utils.generateScheduledTimeFrom

class DefaultTimesUseCase {
    operator fun invoke(numberOfDoses: Int): MutableList<ScheduledTime> {
        val times: MutableList<ScheduledTime> = mutableListOf()
        // Counts outside 1 to 4, including zero or negative values, match no branch and yield an
        // empty list.
        when (numberOfDoses) {
            1 -> times.add(generateScheduledTimeFrom(8))
            2 -> {
                times.add(generateScheduledTimeFrom(8))
                times.add(generateScheduledTimeFrom(20))
            }

            3 -> {
                times.add(generateScheduledTimeFrom(8))
                times.add(generateScheduledTimeFrom(14))
                times.add(generateScheduledTimeFrom(20))
            }

            // The four values 8, 12, 16, 20 step by 4, just as the three-dose values step by 6.
            4 -> {
                times.add(generateScheduledTimeFrom(8))
                times.add(generateScheduledTimeFrom(12))
                times.add(generateScheduledTimeFrom(16))
                times.add(generateScheduledTimeFrom(20))
            }
        }
        return times
    }
}
