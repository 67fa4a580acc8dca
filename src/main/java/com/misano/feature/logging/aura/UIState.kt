/*
 * Holds everything the aura form shows. Its defaults describe a blank new aura with no rescue
 * meds, and data-class equality drives the unsaved-changes check. The `rescueMedUnits` list
 * supplies the default unit.
 */
package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit
import com.misano.feature.logging.medicationUnitsList
import kotlinx.collections.immutable.ImmutableList
import java.time.ZonedDateTime

internal data class UIState(
        val eventAt: ZonedDateTime = ZonedDateTime.now(),
        val duration: Int? = null,
        val rescueMeds: AuraUiAction = NoRescueMeds,
        val rescueMedUnits: ImmutableList<MedicationUnit> = medicationUnitsList,
        val notes: String = "",
        val canDelete: Boolean = false,
)
