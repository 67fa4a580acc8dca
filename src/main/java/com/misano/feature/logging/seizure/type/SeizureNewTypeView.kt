/*
 * Draws a searchable list of seizure types for choosing one while logging a seizure, with an add
 * button that hands the choice back to the logging flow. SeizureNewTypeView links two view models:
 * it gets a SeizureTypeViewModel from Koin, built with the logging view model's selected new type
 * enum, and collects its UI state. Render and its helpers never hold selection or query state;
 * they draw whatever they are given. Typing and row taps go to SeizureTypeViewModel. Pressing add
 * sends the selected item to SeizureLoggingViewModel and then navigates back.
 */
package com.misano.feature.logging.seizure.type

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.components.SearchTextField
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.chips.SmallMultiSelectChip
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.seizure.SeizureLoggingViewModel
import com.misano.feature.logging.seizure.core.SeizureAnalytics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The selected new type enum is passed as a Koin parameter, so it only takes effect when Koin
 * creates the SeizureTypeViewModel, not when an existing instance is returned.
 */
@Composable
internal fun SeizureNewTypeView(
    viewModel: SeizureLoggingViewModel,
    seizureTypeViewModel: SeizureTypeViewModel = koinViewModel(
        parameters = {
            parametersOf(viewModel.getSelectedNewSeizureTypeEnum())
        }
    ),
    onBackClicked: () -> Unit,
) {
    // Keying the effect on Unit runs it once each time the screen enters composition, not on every
    // recomposition, so the viewed event is not logged repeatedly.
    LaunchedEffect(Unit) { viewModel.logEvent(SeizureAnalytics.NEW_TYPE_VIEWED) }

    // Because uiState is a delegated State, the onAddClicked lambda below reads selected when the
    // button is pressed, not when the lambda was created.
    val uiState by seizureTypeViewModel.uiState.collectAsState()

    Render(
        items = uiState.items,
        showSearchWarning = uiState.searchWarning,
        selected = uiState.selected,
        onQueryChanged = seizureTypeViewModel::onQueryChanged,
        onItemClicked = seizureTypeViewModel::onItemClicked,
        onAddClicked = {
            // Passes the selected data to @SeizureLoggingViewModel
            viewModel.updateNewType(uiState.selected?.item)
            onBackClicked()
        },
        onBackClicked = onBackClicked,
    )
}

/**
 * The opt-in is needed for stickyHeader. A null selected means no type is chosen yet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Render(
    items: ImmutableList<SeizureTypeItem2>,
    showSearchWarning: Boolean,
    onQueryChanged: (String) -> Unit,
    onItemClicked: (SeizureTypeItem) -> Unit,
    onAddClicked: () -> Unit,
    onBackClicked: () -> Unit,
    selected: SeizureTypeItem?,
) {
    // animateScrollBy is a suspend function, so the BlankSpace callback launches it in this
    // composition-bound scope, which is cancelled when Render leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same list state is shared by the LazyColumn and the BlankSpace scroll callback, so
    // BlankSpace can scroll the list it overlays.
    val state = rememberLazyListState()

    // A Box is used so BlankSpace and the add button can be layered over the bottom of the list.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(EpsyTheme.colors.neutralGrey70)
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            IconButton(
                modifier = Modifier
                    .padding(top = 16.dp),
                onClick = onBackClicked,
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back Button",
                    tint = EpsyTheme.colors.neutralGrey10,
                )
            }
            // The 200dp bottom padding lets the last rows scroll up above the overlaid add button
            // instead of staying hidden behind it.
            LazyColumn(
                state = state,
                contentPadding = PaddingValues(bottom = 200.dp)
            ) {
                // The title is an ordinary item, so it scrolls away while the search header below
                // stays pinned at the top.
                item {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = stringResource(R.string.select_your_seizure_type),
                        style = EpsyTheme.typography.t2,
                        color = EpsyTheme.colors.neutralGrey10,
                    )
                }
                stickyHeader {
                    StickyHeader(onQueryChanged, selected, onItemClicked, showSearchWarning)
                }
                // Keys come from each item's hashCode, so no two items may hash equal, because
                // LazyColumn rejects duplicate keys. Stable keys also let animateItemPlacement
                // move rows when the list changes.
                items(
                    items.size,
                    key = { items[it].hashCode() }
                ) { index ->
                    val type = items[index]

                    // The index is the position in items, not in the LazyColumn. Because the title
                    // and sticky header come first, the first header row receives index 0.
                    RowItem(
                        index = index,
                        item = type,
                        selected = selected == type,
                        onClick = onItemClicked
                    )
                }
            }
        }
        // Whatever amount BlankSpace passes to scrollUp is scrolled with an animation on the
        // shared list state.
        BlankSpace(
            modifier = Modifier.align(Alignment.BottomCenter),
            scrollUp = {
                coroutineScope.launch {
                    state.animateScrollBy(it)
                }
            }
        )

        // The button is declared last, so it draws on top of BlankSpace and the list. It is
        // clickable whether or not a type is selected; with nothing selected, null is passed to
        // updateNewType.
        PrimaryButtonBig(
            text = stringResource(R.string.add_btn),
            onClick = onAddClicked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
        )
    }
}

/**
 * The Surface uses the screen's background colour, so rows scrolling under the pinned header are
 * covered.
 */
@Composable
internal fun StickyHeader(
    onQueryChanged: (String) -> Unit,
    selected: SeizureTypeItem?,
    onItemClicked: (SeizureTypeItem) -> Unit,
    showSearchWarning: Boolean
) {
    Surface(color = EpsyTheme.colors.neutralGrey70) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchTextField(
                label = stringResource(R.string.logging_seizure_new_type_hint),
                onValueChange = onQueryChanged
            )
            // The chip shows only when a type is selected. Tapping it sends the same item through
            // onItemClicked, the same callback a row tap uses.
            selected?.let {
                SmallMultiSelectChip(
                    text = selected.text,
                    onClick = { onItemClicked(selected) },
                    modifier = Modifier.padding(16.dp)
                )
            }
            // The warning is visible only while the view model's searchWarning flag is true.
            if (showSearchWarning) Text(
                modifier = Modifier.padding(16.dp),
                color = EpsyTheme.colors.feedbackErrorRed,
                text = "No seizure types match your search",
                style = EpsyTheme.typography.b1
            )
        }
    }
}

/**
 * The LazyItemScope receiver is what makes animateItemPlacement available here and in TypeRow.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.RowItem(
    index: Int,
    item: SeizureTypeItem2,
    selected: Boolean,
    onClick: (SeizureTypeItem) -> Unit
) {
    Column(
        modifier = Modifier.animateItemPlacement(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (item) {
            is HeaderItem -> {
                Text(
                    modifier = if (index == 0) {
                        Modifier.padding(16.dp)
                    } else {
                        Modifier.padding(
                            start = 16.dp,
                            top = 40.dp,
                            bottom = 16.dp
                        )
                    }.animateItemPlacement(),
                    color = EpsyTheme.colors.neutralGrey30,
                    style = EpsyTheme.typography.c1,
                    text = stringResource(item.textId)
                )
            }

            is SeizureTypeItem -> {
                // The item is wrapped in a lambda so TypeRow can take a callback with no
                // arguments.
                TypeRow(
                    text = item.text,
                    selected = selected,
                    onClick = { onClick(item) }
                )
            }
        }
        // A divider follows every item, header rows included.
        Divider(
            color = EpsyTheme.colors.neutralGrey50,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.TypeRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole row is clickable, and the RadioButton gets the same onClick, so tapping either one
    // sends a single identical callback.
    Row(
        modifier = Modifier
            .animateItemPlacement()
            .background(
                if (selected) EpsyTheme.colors.secondaryViolet5
                else EpsyTheme.colors.neutralGrey70
            )
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the RadioButton leaves free. Longer names are
        // cut to two lines with an ellipsis.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.s1,
            text = text,
        )

        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = EpsyTheme.colors.primaryEpsyPink,
                unselectedColor = EpsyTheme.colors.primaryEpsyPurple,
            )
        )
    }
}

/**
 * TypeRow is wrapped in a LazyColumn item because it needs a LazyItemScope receiver.
 */
@Preview
@Composable
private fun TypeRowPreview() {
    EpsyTheme {
        LazyColumn {
            item {
                TypeRow(
                    text = stringResource(R.string.logging_seizure_new_type_empty),
                    onClick = { },
                    selected = false
                )
            }
        }
    }
}

@Preview
@Composable
private fun SeizureNewTypeViewPreview() {
    EpsyTheme {
        // The sample holds one header and two types, and the search warning is turned on, so both
        // kinds of row and the warning text appear in the preview.
        val items = persistentListOf(
            HeaderItem(R.string.custom),
            SeizureTypeItem("Seizure Type1", SeizureTypeEnum.FOCAL_AWARE),
            SeizureTypeItem("Seizure Type2", SeizureTypeEnum.FOCAL_MOTOR)
        )
        Render(
            items = items,
            showSearchWarning = true,
            selected = null,
            onQueryChanged = { },
            onItemClicked = { },
            onAddClicked = { },
            onBackClicked = { }
        )
    }
}
