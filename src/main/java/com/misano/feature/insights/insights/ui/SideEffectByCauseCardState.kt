/*
 * Holds the side effect by-cause card's subheading, selected cause, populated causes, a text per
 * cause and string-keyed line data lists.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum

data class SideEffectByCauseCardState(
    val subheading: String,
    val currentCause: SideEffectCauseEnum,
    val populatedCauses: ImmutableList<SideEffectCauseEnum>,
    val causeToState: ImmutableMap<SideEffectCauseEnum, String>,
    val allCauseData: ImmutableMap<String, ImmutableList<LineData>>
) {
    /**
     * False for an empty map or when every list is empty; a single non-empty list is enough to
     * make it true.
     */
    val hasAnyCauseData: Boolean
        get() = allCauseData.any {
            it.value.isNotEmpty()
        }
}
