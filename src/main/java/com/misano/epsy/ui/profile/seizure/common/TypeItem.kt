/*
 * State of one seizure type row: which type it is, whether it is the chosen one, and the
 * selectionEnabled flag that the adapter sets through copy.
 */
package com.misano.epsy.ui.profile.seizure.common

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

/**
 * Data for [SeizureTypeViewHolder]
 */
data class TypeItem(
    val seizureTypeEnum: SeizureTypeEnum,
    val selected: Boolean,
    val selectionEnabled: Boolean
) : SeizureUiState() {
    override fun toString(): String {
        return "Type(seizureTypeEnum=$seizureTypeEnum, selected=$selected, selectionEnabled=$selectionEnabled)"
    }
}
