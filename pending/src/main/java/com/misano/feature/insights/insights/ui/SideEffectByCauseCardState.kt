package com.misano.feature.insights.insights.ui

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableList
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum

data class SideEffectByCauseCardState(
    val subheading: String,
    val currentCause: SideEffectCauseEnum,
    val populatedCauses: ImmutableList,
    val causeToState: ImmutableMap,
    val allCauseData: ImmutableMap
) {
    /**
     * False when allCauseData is empty or every entry in it has an empty value.
     */
    val hasAnyCauseData: Boolean
        get() = allCauseData.any {
            it.value.isNotEmpty()
        }
}
