/*
 * Screen for choosing seizure triggers. On first composition it copies the triggers already held
 * by the logging view model into the search view model and logs a view event. It then shows a back
 * button, a search list driven by the search view model, and a bottom button. While the user
 * browses, the selection lives only in the search view model. It is written back to the logging
 * view model only when the bottom button is pressed, and that press also calls onBack. The back
 * arrow calls onBack without copying anything.
 */
package com.misano.feature.logging.seizure.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.minWidthForText
import com.misano.feature.logging.components.SearchPageView
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.seizure.SeizureLoggingViewModel

import kotlinx.coroutines.flow.first

@Composable
internal fun SeizureTriggersPageView(
    viewModel: SeizureLoggingViewModel,
    searchPageViewModel: SearchPageViewModel<SeizureEventTriggerEnum>,
    onBack: () -> Unit
) {
    // Keyed on Unit, this runs once each time the screen enters composition, so recomposition
    // neither re-seeds the selection nor overwrites choices the user has made here.
    LaunchedEffect(Unit) {
        // first() takes a single snapshot of the logging state instead of collecting it, so later
        // changes to that state are not pushed into the search selection while this screen is
        // open.
        val currentState = viewModel.uiState.first()
        searchPageViewModel.updateSelected(currentState.selectedTriggers.toList())
        viewModel.logEvent(SeizureAnalytics.TRIGGERS_VIEWED)
    }

    val context = LocalContext.current

    // Observing the selection as state makes the button label and enabled flag below recompose
    // whenever the search view model's selection changes.
    val state = searchPageViewModel.selected.collectAsState()
    fun selectedTriggers() = state.value

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(EpsyTheme.colors.neutralGrey70),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null
            )
        }
        // The Box lets the bottom button sit over the search list, aligned to the bottom center,
        // instead of following it in the column.
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            SearchPageView(
                stringResource(R.string.seizure_triggers_page_view_title),
                stringResource(R.string.seizure_triggers_page_view_hint),
                stringResource(R.string.seizure_triggers_page_view_selection_warning),
                {
                    // Builds the empty-query message from the query text passed in as it: normal
                    // text, the query in bold, more normal text, then a bold closing phrase.
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(context.getString(R.string.seizure_triggers_page_query_warning_1))
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(it)
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(context.getString(R.string.seizure_triggers_page_query_warning_2))
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(context.getString(R.string.seizure_triggers_page_query_warning_3))
                        }
                    }
                },
                searchPageViewModel
            )


            // With nothing selected the button shows the plain add label and is disabled, so an
            // empty list is never submitted. With 3 selected, the count 3 is formatted into the
            // selected-button label. On click the selection is read from the search view model and
            // then onBack runs.
            PrimaryButtonBig(
                text = if (selectedTriggers().isEmpty())
                    stringResource(R.string.seizure_triggers_page_add_button)
                else
                    stringResource(
                        R.string.seizure_triggers_page_add_selected_button,
                        selectedTriggers().size
                    ),
                onClick = {
                    viewModel.updateTriggers(searchPageViewModel.getSelected())
                    onBack()
                },
                // Width is reserved for the label with a three-digit count so the button does not resize
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .minWidthForText(
                        stringResource(R.string.seizure_triggers_page_add_selected_button, 100),
                        EpsyTheme.typography.t3,
                        80.dp
                    ),
                enabled = selectedTriggers().isNotEmpty()
            )
        }
    }
}
