/*
 * Holds one scheduled dose of a medication: its schedule key, local time and zone, that time on a
 * given day, the medication, and an optional event.
 */
package com.misano.library.datasource.medication.plannedmedications

import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class PlannedMedication(
    val timeId: String,
    val time: LocalTime,
    val zoneId: ZoneId,
    val zonedDateTime: ZonedDateTime,
    val medication: Medication,
    val medicationEvent: MedicationEvent?
)
