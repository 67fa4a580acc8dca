/*
 * Holds the list of per-day medication entries shown for a week.
 */
package com.misano.feature.home.core

import com.misano.epsy.core.ui.designsystem.cards.MedicationDay
import kotlinx.collections.immutable.ImmutableList

public data class WeeklyMedications(
    public val meds: ImmutableList<MedicationDay>
)
