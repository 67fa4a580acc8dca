/*
 * Builds a full-height screen for picking side effects. Search and selection are delegated to
 * SearchPageView, which shares searchViewModel with the add button below it. The button reads the
 * view model's selected state, which sets its label and whether it is enabled. Tapping it passes
 * the chosen SideEffectsEnum values to onSideEffectsAdded, while the back icon only calls onBack.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.minWidthForText
import com.misano.feature.logging.components.SearchPageView
import com.misano.feature.logging.components.SearchPageViewModel

@Composable
fun SideEffectsSearchPageView(
    searchViewModel: SearchPageViewModel<SideEffectsEnum>,
    onSideEffectsAdded: (List<SideEffectsEnum>) -> Unit,
    onBack: () -> Unit,
) {
    // Captured here because the buildAnnotatedString builder is not a composable scope, so
    // stringResource cannot be called inside it and strings are read through the Context instead.
    val context = LocalContext.current
    // Collected as state so the button label, enabled flag and click payload recompose whenever
    // the selection in the view model changes.
    val selectedSideEffects by searchViewModel.selected.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(EpsyTheme.colors.neutralGrey70)
    ) {
        // Leaves through onBack alone, so any current selection is not passed to
        // onSideEffectsAdded.
        IconButton(onClick = onBack, modifier = Modifier.padding(top = 16.dp)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }

        // The Box lets the add button be aligned over the bottom of the search view rather than
        // stacked below it.
        Box(modifier = Modifier.fillMaxHeight()) {
            SearchPageView(
                title = stringResource(R.string.logging_side_effects_search_page_title),
                hintLabel = stringResource(R.string.logging_side_effects_search_page_hint),
                selectionWarning = stringResource(R.string.logging_side_effects_search_page_selection_warning),
                queryWarning = { query ->
                    buildAnnotatedString {
                        // Alternates normal and bold spans, so a query of "rash" renders as normal
                        // lead-in text, bold "rash", more normal text, then a bold closing phrase.
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(context.getString(R.string.logging_side_effects_search_page_query_warning_1))
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(query)
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Normal)) {
                            append(context.getString(R.string.logging_side_effects_search_page_query_warning_2))
                        }
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(context.getString(R.string.logging_side_effects_search_page_query_warning_3))
                        }
                    }
                },
                viewModel = searchViewModel,
            )
            // With no selection the plain add label shows and the button is disabled, because
            // any() is false on an empty list. With three selected, the label is formatted with 3,
            // and a click sends those three wrapped items unwrapped through item, in the
            // selection's order.
            PrimaryButtonBig(
                text = if (selectedSideEffects.isEmpty()) stringResource(R.string.logging_side_effects_add_button)
                else stringResource(R.string.logging_side_effects_add_selected_button, selectedSideEffects.size),
                onClick = {
                    onSideEffectsAdded(selectedSideEffects.map { it.item })
                },
                enabled = selectedSideEffects.any(),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    // Sized for the widest label so the button doesn't resize as the count changes
                    .minWidthForText(
                        textToMeasure = stringResource(R.string.logging_side_effects_add_selected_button, 100),
                        measuredTextStyle = EpsyTheme.typography.t3,
                        paddingValue = 80.dp,
                    )
            )
        }
    }
}
