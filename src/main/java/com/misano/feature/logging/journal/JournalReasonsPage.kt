/*
 * Draws the reasons search screen of a journal entry in a full-size Box with a grey background. A
 * Column holds a back icon button above SearchPageView, which takes its title, hint and warnings
 * from string resources and works on the given JournalReasonsSearchViewModel. A PrimaryButton is
 * drawn over the Column. The back button and the PrimaryButton call the same argument-less
 * onAction, so the caller cannot tell them apart, and the picked reasons stay in the view model.
 */
package com.misano.feature.logging.journal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.JournalReasonsSearchViewModel
import com.misano.feature.logging.components.SearchPageView

/**
 * The reasons search page of a journal entry. Back and the add button both hand the picked
 * reasons over through [onAction].
 */
@Composable
fun JournalReasonsPage(searchViewModel: JournalReasonsSearchViewModel, onAction: () -> Unit) {
    // The context is read during composition because QueryHighlighter is built from it below.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(EpsyTheme.colors.neutralGrey70)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onAction, modifier = Modifier.padding(top = 16.dp)) {
                ComposableSingletonsJournalReasonsPageViewKt.lambda1()
            }
            SearchPageView(
                title = stringResource(R.string.logging_journal_reasons_title),
                hintLabel = stringResource(R.string.logging_journal_reasons_hint),
                selectionWarning = stringResource(R.string.logging_journal_reasons_selection_warning),
                queryWarning = QueryHighlighter(context, 2),
                viewModel = searchViewModel,
            )
        }
        // It comes after the Column in the same Box, so it is drawn above the full-size search
        // list at the bottom centre and can cover its last rows.
        PrimaryButton(
            stringResource(R.string.logging_journal_add_reason),
            onAction,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}
