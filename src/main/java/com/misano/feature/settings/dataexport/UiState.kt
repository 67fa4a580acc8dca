/*
 * Immutable data-export screen state: user email, export block with optional end, success-sheet
 * and error flags.
 */
package com.misano.feature.settings.dataexport

import java.time.OffsetDateTime

data class UiState(
    val userEmail: String,
    val blockExport: Boolean,
    val blockUntil: OffsetDateTime?,
    val showSuccessSheet: Boolean,
    val error: Boolean,
)
