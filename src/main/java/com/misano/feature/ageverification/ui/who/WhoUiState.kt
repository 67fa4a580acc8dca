/*
 * Immutable screen state with two selection flags, an optional event and an optional sheet.
 */
package com.misano.feature.ageverification.ui.who

data class WhoUiState(
    val myselfIsSelected: Boolean,
    val otherIsSelected: Boolean,
    val viewEvent: ExportResult?,
    val bottomSheet: SheetState?,
)
