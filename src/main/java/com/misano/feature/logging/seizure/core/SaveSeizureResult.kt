/*
 * Carries a save's toast type, new-type dialog flag and saved seizure id.
 */
package com.misano.feature.logging.seizure.core

import com.misano.library.toaster.ToasterType

data class SaveSeizureResult(
    val toasterType: ToasterType,
    val showNewSeizureTypeDialog: Boolean,
    val savedSeizureId: String,
)
