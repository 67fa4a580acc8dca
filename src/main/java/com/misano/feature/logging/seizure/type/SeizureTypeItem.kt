/*
 * Pairs a seizure type's display text with its enum value, one for each listed type.
 */
package com.misano.feature.logging.seizure.type

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

internal data class SeizureTypeItem(
    val text: String,
    val item: SeizureTypeEnum,
) : SeizureTypeItem2 {
    override fun toString(): String = "Item(text=$text, item=$item)"
}
