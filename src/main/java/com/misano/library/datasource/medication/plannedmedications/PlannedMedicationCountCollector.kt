/*
 * For each medication list, places every scheduled time on every day of the range and counts the
 * doses that pass the log and archive checks. It then sums the counts of all medications per day.
 * An empty list emits an empty map.
 */
package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.core.ext.asZonedDateTime
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for every day in [daysBetween], the number of scheduled intakes of the received medications.
 */
class PlannedMedicationCountCollector(
    private val upstream: FlowCollector<Map<LocalDate, Int>>,
    private val context: DailyPlannedMedicationsRepository,
    private val daysBetween: List<LocalDate>,
    private val countUntil: ZonedDateTime
) : FlowCollector<List<Medication>> {
    override suspend fun emit(value: List<Medication>) {
        upstream.emit(
            value
                .map { medication ->
                    val logTime = (medication.loggedAt ?: medication.createdAt).asZonedDateTime()
                    // An archived medication is cut off at archivedAt even when countUntil is
                    // earlier, so its doses count up to archiving. An unarchived one is cut off at
                    // countUntil.
                    val archiveTime =
                        medication.archivedAt?.asZonedDateTime() ?: countUntil
                    // Each schedule entry gives a time and its own zone, so 08:00 Europe/Berlin on
                    // Jan 2 becomes 08:00 Berlin time on that date.
                    val times = medication.scheduledAt.map { with(AmplifyModelsUtils) { it.getTimeAndZoneId() } }

                    daysBetween.map { day ->
                        val count = times
                            .map { (time, zone) ->
                                day.atTime(time).atZone(zone)
                            }
                            .count { scheduledTime ->
                                scheduledTime.isBefore(archiveTime) && (scheduledTime.isAfter(
                                    logTime
                                ) || isNotAfterToday(
                                    logTime,
                                    medication,
                                    day
                                ))
                            }

                        // Every day gets a pair, zero included, so each day of the range appears
                        // in the summed map.
                        day to count
                    }
                }
                .flatten()
                .groupBy { it.first }
                .mapValues { group ->
                    group.value.sumOf { it.second }
                }
        )
    }

    /** Whether a top-level medication was logged during [day]. */
    private fun isNotAfterToday(
        logTime: ZonedDateTime,
        medication: Medication,
        day: LocalDate
    ): Boolean {
        // The day bounds use the system default zone, while logTime keeps its own zone, and the
        // comparison is by instant. Both checks are strict.
        return medication.parentId == null && logTime.isAfter(day.atTime(LocalTime.MIN).atZone(ZoneId.systemDefault())) && logTime.isBefore(
            day.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault())
        )
    }
}
