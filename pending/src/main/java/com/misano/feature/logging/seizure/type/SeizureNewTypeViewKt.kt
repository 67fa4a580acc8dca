/*
 * Builds the screen for picking a seizure type while logging a seizure. SeizureNewTypeView
 * collects UI state from a SeizureIdProvider that Koin resolves with the logging view model as its
 * parameter, and hands plain values and callbacks to the stateless SeizureTypeContent. The content
 * shows a lazy list with a pinned search field, header and selectable rows, plus bottom overlays
 * for scrolling to the top and confirming. Search text and row taps go back to the provider;
 * confirming passes the current selection to the logging view model and then navigates back.
 * DiscardDialog reads the logging view model separately and wires its discard action into
 * NotesPage.
 */
package com.misano.feature.logging.seizure.type

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.epsy.core.ui.components.ScrollToTopButton
import com.misano.feature.logging.R
import com.misano.feature.logging.components.NotesPage
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.launchdarkly.sdk.android.L_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.misano.epsy.core.ui.theme.EpsyTheme

/* ---------------- Stateful wrapper ---------------- */

@Composable
fun SeizureNewTypeView(
    viewModel: SeizureLoggingViewModel,
    seizureId: SeizureIdProvider = koinViewModel(parameters = { parametersOf(viewModel) }),
    onBackClicked: () -> Unit
) {
    L_2.a()
    // collectAsState recomposes this function on every new uiState emission, so items, the
    // selection and the warning flag always come from the latest state.
    val state by seizureId.uiState.collectAsState()
        SeizureTypeContent(
            items = state.items,
            isLoading = state.searchWarning,
            onSelect = seizureId::selectType,
            onSearchChanged = seizureId::search,
            onCreate = {
                viewModel.create(state.selected)
                onBackClicked()
            },
            onBackClicked = onBackClicked,
            selected = state.selected
        )



}

/* ---------------- Stateless content ---------------- */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SeizureTypeContent(
    items: ImmutableList<SeizureTypeItem>,
    isLoading: Boolean,
    onSelect: (SeizureTypeItem.SeizureTypeItem2) -> Unit,
    onSearchChanged: (String) -> Unit,
    onCreate: () -> Unit,
    onBackClicked: () -> Unit,
    selected: SeizureTypeItem.SeizureTypeItem2?
) {
    // The scope is tied to this composition, so a scroll animation still running is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The list and the scroll-to-top button share this state; the button animates the same list
    // the user sees.
    val listState = rememberLazyListState()

    // The Box stacks the list column underneath and the two bottom-centred overlays on top;
    // systemBarsPadding keeps all of them clear of the status and navigation bars.
    Box(
        Modifier
            .fillMaxSize()
            .background(EpsyTheme.colors.background)
            .systemBarsPadding()
    ) {

    Column(Modifier.fillMaxSize()) {

        IconButton(
            onClick = onBackClicked,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }

        // Bottom padding keeps the last rows clear of the button overlay
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 200.dp)
        ) {
            // stickyHeader is what needs the ExperimentalFoundationApi opt-in, and it keeps the
            // search field pinned at the top while the rows scroll beneath it.
            stickyHeader {
                StickyHeader(onSelect, selected, onSearchChanged, isLoading)
            }
            // index counts only entries of items and not the sticky header, so a header at
            // position 0 of items gets index 0 and the tighter padding.
            itemsIndexed(items) { index, item ->
                TypeListItem(index, item, item == selected, onSelect)
            }
        }
    }

        // animateScrollToItem suspends, so it has to be launched in the remembered scope rather
        // than called from the click lambda.
        ScrollToTopButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            onScroll = { scope.launch { listState.animateScrollToItem(0) } }
        )

        // Placed last in the Box, so it is drawn above both the list and the scroll button at the
        // same bottom-centre spot; its click runs onCreate, which creates with the current
        // selection and then goes back.
        l0_2.b(
            text = I_2.c(2132017189),
            onClick = onCreate,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}

/* ---------------- Rows & sticky header ---------------- */



@Composable
fun LazyItemScope.TypeListItem(
    index: Int,
    item: SeizureTypeItem,
    selected: Boolean,
    onSelect: (SeizureTypeItem.SeizureTypeItem2) -> Unit
) {
    // Every entry, header or type row, is followed by a divider, so dividers also appear under
    // headers.
    Column
        {
        when (item) {
            is SeizureTypeItem.HeaderItem -> Text(
                text = I_2.c(item.titleRes),
                // The first header sits at the top, later ones get extra space above
                modifier = (if (index == 0) {
                    Modifier.padding(16.dp)
                } else {
                    Modifier.padding(start = 16.dp, top = 40.dp, bottom = 16.dp)
                }).animateItem(),
                color = EpsyTheme.colors.textSecondary,
                style = EpsyTheme.typography.sectionHeader
            )
            is SeizureTypeItem.SeizureTypeItem2 -> TypeRow(
                text = item.text,
                selected = selected,
                onClick = { onSelect(item) }
            )
        }
        HorizontalDivider(color = EpsyTheme.colors.divider)

    }
}

/**
 * Search field pinned above the list. The boolean arriving as isSticky comes from the state's
 * searchWarning flag and only switches the field's error styling.
 */
@Composable
fun StickyHeader(
    onSelect: (SeizureTypeItem.SeizureTypeItem2) -> Unit,
    selected: SeizureTypeItem.SeizureTypeItem2?,
    onSearchChanged: (String) -> Unit,
    isSticky: Boolean
)
{
    // The query lives only in this remembered local state, starting empty; the view model is told
    // about changes but never feeds the text back.
    var query by remember { mutableStateOf("") }
    Surface(color = EpsyTheme.colors.background) {
        // The field shows the typed query. Each change is also passed on to onSearchChanged.
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                onSearchChanged(it)
            },
            isError = isSticky,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            keyboardActions = KeyboardActions(onDone = { selected?.let(onSelect) })
        )
    }

    }

/**
 * One selectable type row; tapping anywhere on the row or on its radio button calls the same
 * onClick.
 */
@Composable
fun LazyItemScope.TypeRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The background colour is what shows the selection, together with the radio button, and
    // animateItem animates the row when its position in the list changes.
    Row(
        modifier = Modifier
            .animateItem()
            .background(
                if (selected) EpsyTheme.colors.selectedBackground else EpsyTheme.colors.background
            )
            .clickable(onClick = onClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the radio button does not need, and long names
        // are cut to two lines with an ellipsis.
        Text(
            text = text,
            color = j3_2.b().onSurface,
            style = j3_2.d().body,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = j3_2.b().primary,
                unselectedColor = j3_2.b().outline
            )
        )
    }
}

/* ---------------- Popup ---------------- */

@Composable
fun DiscardDialog(
    viewModel: SeizureLoggingViewModel,
    visible: Boolean,
    onClose: () -> Unit,
) {
    // Only notes are read from the state here, and orEmpty turns a null value into an empty one
    // before it reaches NotesPage.
    val uiState by viewModel.uiState.collectAsState()

    val title = I_2.c(R.string.discard_heading)
    val text = I_2.c(R.string.discard_are_you_sure)
    val confirm = I_2.c(R.string.discard)
    val notes = uiState.notes.orEmpty()
    NotesPage(
        comingFromMission = false,
        title = title,
        text = text,
        confirm = confirm,
        notes = notes,
        onDiscardDialog = { viewModel.discard() },
        onClose = onClose
    )

}
