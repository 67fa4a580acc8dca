package com.misano.feature.logging.aura

import com.misano.library.datasource.medication.MedicationUnit
import app.collections.AllLinesData
import defaults.AllLinesDefaults
import java.time.ZonedDateTime

/**
 * eventAt defaults to the moment of construction. InitializeAura replaces it for new auras.
 */
internal data class UIState(
        val eventAt: ZonedDateTime = ZonedDateTime.now(),
        val duration: Int? = null,
        val rescueMeds: AuraUiAction = NoRescueMeds,
        val rescueMedUnits: AllLinesData<MedicationUnit> = AllLinesDefaults.DEFAULT,
        val notes: String = "",
        val canDelete: Boolean = false,
)
