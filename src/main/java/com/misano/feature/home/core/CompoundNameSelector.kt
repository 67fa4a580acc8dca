/*
 * Maps a planned medication to its medication's compound string; usable as a plain function.
 */
package com.misano.feature.home.core

import com.misano.library.datasource.medication.plannedmedications.PlannedMedication

object CompoundNameSelector: (PlannedMedication) -> String {
    override fun invoke(it: PlannedMedication): String = it.medication.compound
}
