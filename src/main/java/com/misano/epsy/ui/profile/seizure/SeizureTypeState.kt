/*
 * Pairs a nullable search string with a nullable selected SeizureTypeEnum; toString prints both
 * under the name TypeState.
 */
package com.misano.epsy.ui.profile.seizure

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

data class SeizureTypeState(
    val search: String?,
    val selectedType: SeizureTypeEnum?
) {
    override fun toString(): String = "TypeState(search=$search, selectedType=$selectedType)"
}
