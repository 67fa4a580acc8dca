/*
 * Defines search list rows: a Header holding a text id, or an Item pairing display text with a
 * SeizureTypeEnum.
 */
package com.misano.feature.logging.seizure.type

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum

sealed interface SearchType {
    data class Header(val textId: Int) : SearchType
    data class Item(val text: String, val item: SeizureTypeEnum) : SearchType
}
