/*
 * Groups today's medication slots with an addMedication flag.
 */
package com.misano.feature.home.core

import kotlinx.collections.immutable.ImmutableList

data class MedicationsToday(
    val medsToday: ImmutableList<MedToday>,
    val addMedication: Boolean,
)
