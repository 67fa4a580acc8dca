/*
 * A generic Compose search-and-select page. It shows a scrolling list with a title, a search
 * header that stays pinned, and one row per entry of the view model's `triggers`. Tapping a row or
 * its checkbox toggles that entry's selection through the view model. The search text lives in
 * local state inside the pinned header and is sent to the view model on every change. The selected
 * set is collected as state, so row highlights and the limit warning recompose when it changes. A
 * bottom-aligned `BlankSpace` overlay can scroll the list by the amount it passes to its callback.
 * Two previews drive the page with a fixed delegate whose selection limit is one.
 */
package com.misano.feature.logging.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.components.SearchTextField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.gilroyFontFamily
import com.misano.epsy.core.ui.utils.ifTrueOr

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entries of `viewModel.triggers` are rendered by type, and a row's selected state is found with
 * `in` against the collected selection. Highlighting therefore depends on how
 * `SearchViewTypes.Item` defines equality. The casts back to `Item<T>` rely on the list holding
 * items of this view model's `T`.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> SearchPageView(
    title: String,
    hintLabel: String,
    selectionWarning: String,
    queryWarning: (query: String) -> AnnotatedString,
    viewModel: SearchPageViewModel<T>
) {
    // The scope belongs to the composition and is used to run the suspending scroll animation from
    // the plain `BlankSpace` callback.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val selectedItems by viewModel.selected.collectAsState()
    // This is the same grey as an unselected row, so the pinned header blends with the rows
    // beneath it.
    val bgColor = EpsyTheme.colors.neutralGrey70
    Box(Modifier) {
        // The 200.dp of bottom padding lets the last rows scroll up past the region where
        // `BlankSpace` is drawn over the list.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 200.dp),
            modifier = Modifier
        ) {
            item {
                Text(
                    title,
                    modifier = Modifier.padding(16.dp),
                    color = EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.t1,
                )
            }

            stickyHeader {
                var query by remember { mutableStateOf("") }
                val textFieldFocusRequester = remember { FocusRequester() }
                // The view model outlives the page, so its query is set to the field's empty start.
                LaunchedEffect(Unit) { viewModel.onSearchChanged(query) }

                // The header is opaque because rows scroll underneath it while it is pinned;
                // without a background they would show through the search field.
                Column(Modifier.background(bgColor)) {
                    SearchTextField(
                        label = hintLabel,
                        query = query,
                        onValueChange = {
                            query = it
                            viewModel.onSearchChanged(query)
                        },
                    )

                    // The warning is built from the current text on each recomposition. In the
                    // previews, typing "abc" shows "abc", because the lambda wraps the query
                    // unchanged.
                    if (query.isNotEmpty())
                        QueryWarning(queryWarning(query))

                    // This fires when the count reaches the limit, not only when it goes past it.
                    // With `sizeLimit` 1 and one item selected, the warning shows. Whether further
                    // selection is blocked is decided by the view model, not here.
                    if (selectedItems.size >= viewModel.delegate.sizeLimit) {
                        Text(
                            selectionWarning,
                            modifier = Modifier.padding(16.dp),
                            color = EpsyTheme.colors.feedbackErrorRed,
                            style = EpsyTheme.typography.s1,
                        )
                    }
                }
            }

            // Rows are keyed by position, so the row at index 3 keeps key 3 whichever entry fills
            // it after a search. The callbacks hand back `Item<*>`, and the cast to `Item<T>` is
            // unchecked at runtime because of type erasure.
            itemsIndexed(viewModel.triggers, key = { index, _ -> index }) { index, item ->
                @Suppress("UNCHECKED_CAST")
                TriggerRow(
                    index = index,
                    item = item,
                    isSelected = item in selectedItems,
                    onRemove = { viewModel.removeSelection(it as SearchViewTypes.Item<T>) },
                    onSelect = { viewModel.select(it as SearchViewTypes.Item<T>) },
                )
            }
        }


        BlankSpace(Modifier.align(Alignment.BottomCenter)) {
            // `animateScrollBy` is a suspend function, so it has to be launched in a coroutine.
            // Each callback starts its own animation.
            coroutineScope.launch { listState.animateScrollBy(it) }
        }
    }
}

/**
 * This uses the same red and padding as the limit warning. Font size, family and letter spacing
 * are set directly, and any span styles inside the `AnnotatedString` apply on top of them.
 */
@Composable
private fun QueryWarning(warningText: AnnotatedString) {
    Text(
        text = warningText,
        modifier = Modifier.padding(16.dp),
        color = EpsyTheme.colors.feedbackErrorRed,
        fontSize = 16.sp,
        fontFamily = gilroyFontFamily,
        letterSpacing = 0.007.em,
    )
}

/**
 * Separators become section headers and items become selectable rows. Any other `SearchViewTypes`
 * subtype renders nothing.
 */
@Composable
private fun LazyItemScope.TriggerRow(
    index: Int,
    item: SearchViewTypes,
    isSelected: Boolean,
    onRemove: (item: SearchViewTypes.Item<*>) -> Unit,
    onSelect: (item: SearchViewTypes.Item<*>) -> Unit,
) {
    when (item) {
        is SearchViewTypes.Separator -> RowHeader(item, index)
        is SearchViewTypes.Item<*> -> SeizureTriggerRow(
            name = item.text,
            selected = isSelected,
            onSelect = { onSelect(item) },
            onRemove = { onRemove(item) },
        )
        else -> {}
    }

}

/**
 * `index` is the position in the whole trigger list. Only a separator at position 0 gets uniform
 * 16.dp padding plus the trailing "select multiple" label. Later separators get a 40.dp top gap to
 * set their section apart, and no end padding.
 */
@Composable
private fun RowHeader(item: SearchViewTypes.Separator, index: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the name take the free width and pushes the label for the first header to
        // the far end.
        Text(
            item.name,
            Modifier
                .ifTrueOr(
                    index == 0,
                    Modifier.padding(16.dp),
                    Modifier.padding(top = 40.dp, start = 16.dp, bottom = 16.dp),
                )
                .weight(1f),
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.c1
        )

        if (index == 0) Text(
            stringResource(id = R.string.core_ui_search_select_multiple),
            modifier = Modifier.padding(16.dp),
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.c1
        )
    }

}

/**
 * The function is an extension on `LazyItemScope` because `animateItemPlacement` is only available
 * inside a lazy list item. Selected rows use a violet background and unselected rows use the page
 * grey.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.SeizureTriggerRow(
    name: String,
    selected: Boolean,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
) {
    // Toggles the row: a selected row is removed, an unselected one is selected
    fun onClick() {
        if (selected) onRemove() else onSelect()
    }

    // The row click and the checkbox both call `onClick`. The checkbox ignores the new checked
    // value it is given and instead toggles based on the `selected` flag passed in by the caller.
    Row(
        modifier =
        Modifier
            .animateItemPlacement()
            .background(if (selected) EpsyTheme.colors.secondaryViolet5 else EpsyTheme.colors.neutralGrey70)
            .clickable { onClick() }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Long names are cut to two lines with an ellipsis. Weight 1f keeps space free for the
        // checkbox at the end of the row.
        Text(
            name,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp).weight(1f),
            color = EpsyTheme.colors.neutralGrey10,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EpsyTheme.typography.s1
        )

        Checkbox(
            checked = selected,
            onCheckedChange = { onClick() },
            colors = CheckboxDefaults.colors(
                checkedColor = EpsyTheme.colors.primaryEpsyPink,
                uncheckedColor = EpsyTheme.colors.primaryEpsyPurple
            )
        )
    }
}

/**
 * This builds a real view model around a fixed delegate. The list has one separator before and one
 * after the four numbered items, and search and mapping both return empty lists.
 */
@Preview
@Composable
private fun SeizureTriggersContentPreview() {
    EpsyTheme {
        // `Dispatchers.Unconfined` starts coroutines on the current thread with no dispatch step,
        // so work the view model launches begins at once in the preview.
        val viewModel: SearchPageViewModel<Int> = SearchPageViewModel(
            dispatcher = Dispatchers.Unconfined,
            delegate = object : SearchViewDelegate<Int> {
                override val otherItem: SearchViewTypes.Item<Int> = SearchViewTypes.Item("Other", 123)

                override suspend fun startList(): List<SearchViewTypes> =
                    listOf<SearchViewTypes>(
                        SearchViewTypes.Separator("Separator"),
                        SearchViewTypes.Item("First Item", 1),
                        SearchViewTypes.Item("Second Item", 2),
                        SearchViewTypes.Item("Third Item", 3),
                        SearchViewTypes.Item("Fourth Item", 4),
                        SearchViewTypes.Separator("Separator")
                    )

                override fun searchList(query: String): List<SearchViewTypes.Item<Int>> = listOf()

                override fun mapToSearchItems(selected: List<Int>): List<SearchViewTypes.Item<Int>> = listOf()

                // A limit of one combined with the single selection below makes the preview show
                // the selection warning.
                override val sizeLimit: Int = 1
            }
        )
        // Selecting the first item up front makes the preview render a highlighted, checked row.
        viewModel.select(SearchViewTypes.Item("First Item", 1))
        SearchPageView(
            title = "Title for the search",
            hintLabel = "Hint label",
            selectionWarning = "Too much selected",
            queryWarning = { AnnotatedString(it) },
            viewModel = viewModel
        )
    }
}

/**
 * This is the same setup as the light preview, rendered with night UI mode to check the theme's
 * dark colors.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun SeizureTriggersContentPreviewNight() {
    EpsyTheme {
        val viewModel: SearchPageViewModel<Int> = SearchPageViewModel(
            dispatcher = Dispatchers.Unconfined,
            delegate = object : SearchViewDelegate<Int> {
                override val otherItem: SearchViewTypes.Item<Int> = SearchViewTypes.Item("Other", 123)

                override suspend fun startList(): List<SearchViewTypes> =
                    listOf<SearchViewTypes>(
                        SearchViewTypes.Separator("Separator"),
                        SearchViewTypes.Item("First Item", 1),
                        SearchViewTypes.Item("Second Item", 2),
                        SearchViewTypes.Item("Third Item", 3),
                        SearchViewTypes.Item("Fourth Item", 4),
                        SearchViewTypes.Separator("Separator")
                    )

                override fun searchList(query: String): List<SearchViewTypes.Item<Int>> = listOf()

                override fun mapToSearchItems(selected: List<Int>): List<SearchViewTypes.Item<Int>> = listOf()

                override val sizeLimit: Int = 1
            }
        )
        viewModel.select(SearchViewTypes.Item("First Item", 1))
        SearchPageView(
            title = "Title for the search",
            hintLabel = "Hint label",
            selectionWarning = "Too much selected",
            queryWarning = { AnnotatedString(it) },
            viewModel = viewModel
        )
    }
}
