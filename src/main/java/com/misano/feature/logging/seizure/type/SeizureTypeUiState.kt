/*
 * Holds the shown list, the selected type, and whether a search found nothing.
 */
package com.misano.feature.logging.seizure.type

import kotlinx.collections.immutable.ImmutableList

internal data class SeizureTypeUiState(
    val items: ImmutableList<SeizureTypeItem2>,
    val selected: SeizureTypeItem?,
    val searchWarning: Boolean,
) {
    override fun toString(): String = "UiState(items=$items, selected=$selected, searchWarning=$searchWarning)"
}
