package com.misano.feature.insights.insights.ui

import app.collections.DataMap
import app.collections.DataPoints
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum

data class SideEffectByCauseCardState(
    val subheading: String,
    val currentCause: SideEffectCauseEnum,
    val populatedCauses: DataPoints,
    val causeToState: DataMap,
    val allCauseData: DataMap
) {
    /**
     * False when allCauseData is empty or every entry in it has an empty value.
     */
    val hasAnyCauseData: Boolean
        get() = allCauseData.any {
            it.value.isNotEmpty()
        }
}
