/*
 * For each medication list, turns every scheduled time of every medication into a
 * PlannedMedication on day and emits only those that pass the log and archive checks.
 * zonedDateTime is shifted into the zone of context.clock, while the filter judges each dose in
 * its schedule zone.
 */
package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.Medication
import com.misano.core.ext.asZonedDateTime
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the planned medications of [day] that were scheduled after they were logged (or on the
 * day of logging for top-level medications) and before they were archived.
 */
class PlannedMedicationsForDayCollector(
    private val upstream: FlowCollector<List<PlannedMedication>>,
    private val day: LocalDate,
    private val context: PlannedMedicationsRepository
) : FlowCollector<List<Medication>> {
    override suspend fun emit(value: List<Medication>) {
        upstream.emit(
            value
                .map { medication ->
                    val zone = context.clock.systemZone()
                    medication.scheduledAt
                        .map {
                            val (time, zoneId) = with(AmplifyModelsUtils) { it.getTimeAndZoneId() }
                            // timeId is the schedule entry key, and no event is attached here.
                            PlannedMedication(
                                it.key,
                                time,
                                zoneId,
                                day.atTime(time).atZone(zoneId).withZoneSameInstant(zone),
                                medication,
                                null
                            )
                        }
                }
                .flatten()
                .filter { plannedMedication ->
                    val medication = plannedMedication.medication
                    val logTime = (medication.loggedAt ?: medication.createdAt).asZonedDateTime()
                    val scheduledTime = plannedMedication.time.atDate(day)
                        .atZone(plannedMedication.zoneId)
                    // A dose is kept when it was logged strictly before the dose and is scheduled
                    // before archivedAt. A medication without parentId also keeps a same-date
                    // dose, compared by the log's local date against the schedule zone's date:
                    // logged 10:00, dose 08:00 the same day is kept, but not for a child
                    // medication.
                    logTime.isBefore(scheduledTime) && (medication.archivedAt == null || scheduledTime.isBefore(
                        medication.archivedAt.asZonedDateTime()
                    )) || medication.parentId == null && logTime.toLocalDate()
                        .isEqual(scheduledTime.toLocalDate()) && (medication.archivedAt == null || scheduledTime.isBefore(
                        medication.archivedAt.asZonedDateTime()
                    ))
                })
    }
}
