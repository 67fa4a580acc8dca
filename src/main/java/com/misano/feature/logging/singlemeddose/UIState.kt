package com.misano.feature.logging.singlemeddose

import com.misano.feature.logging.singlemeddose.core.MedicationDomain
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.feature.logging.medicationUnitsList
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * eventAt defaults to the moment each instance is built. The default unit is the first of
 * medicationUnitsList, so that list must not be empty.
 */
data class UIState(
    val eventAt: ZonedDateTime = ZonedDateTime.now(),
    val singleDoseName: String = "",
    val singleDoseDosage: String = "",
    val singleDoseDosageUnit: MedicationUnit = medicationUnitsList[0],
    val medUnits: ImmutableList<MedicationUnit> = medicationUnitsList,
    val defaultMeds: ImmutableSet<MedicationDomain> = persistentSetOf(),
    val selectedMedication: MedicationDomain? = null,
    val isEmergencyMedication: Boolean = false,
    val notes: String = "",
    val canDelete: Boolean = false
)
