/*
 * Renders one row of the search list from an index: it looks up the item, shows a TriggerRow
 * marked selected when the current selection contains it, sends toggle and delete actions to the
 * view model, then draws a themed divider.
 */
package com.misano.feature.logging.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.misano.epsy.core.ui.theme.EpsyTheme

internal class SearchPageViewItem(
    private val items: List<SearchViewTypes>,
    private val selectedItems: State<List<SearchViewTypes>>,
    private val viewModel: SearchPageViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index must lie within items, or this throws; reading selectedItems.value below makes
        // the row recompose when the selection changes.
        val item = items[i]

        TriggerRow(
            scope,
            index = i,
            item = item,
            selected = selectedItems.value.contains(item),
            onToggle = viewModel::toggleItem,
            onDelete = viewModel::deleteCustomTrigger,
        )
        Divider(color = EpsyTheme.colors.neutralGrey50)
    }
}
