/*
 * Builds the seizure type list as a function over a LazyListScope. It adds a fixed header, then
 * one row wired to the selection and search callbacks, then one item for each entry of items.
 * Passing an instance where LazyListScope content is expected adds these items in that order.
 */
package com.misano.feature.logging.seizure.type

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.misano.feature.logging.components.DateTimeRowLambda
import kotlinx.collections.immutable.ImmutableList

internal class SeizureTypeListContent(
    val items: ImmutableList<ListItem>,
    val onSelect: (SeizureTypeItem) -> Unit,
    val selected: SeizureTypeItem?,
    val onSearchChanged: (String) -> Unit,
    val searchWarning: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        with(content) {
            item(content = SeizureTypeItemContent.header)
            item {
                DateTimeRowLambda(
                    onSelected = onSelect,
                    selected = selected,
                    onSearchChanged = onSearchChanged,
                    showNoSearchMessage = searchWarning,
                )
            }
            // Keys are list positions, so an entry's key changes whenever the list is filtered or
            // reordered.
            itemsIndexed(
                items = items,
                key = { index, _ -> index },
            ) { _, item ->
                ItemContentLambda(item, selected, onSearchChanged)
            }
        }
    }
}
