/*
 * Builds the journal logging screen in Compose: a five-option mood picker, a chip list of reasons
 * with an add button, the notes text, an optional delete button, and dialogs for delete and exit.
 * JournalLoggingView collects the view model's state and passes plain values and callbacks into
 * Render. Render keeps only local dialog flags and reports each user choice as a JournalAction
 * through onAction. Mood and reason selections are read from parameters, not stored here, so a tap
 * shows as selected only after the view model emits new state. Closing sets an exit flag, which
 * either shows a confirmation or navigates back at once, depending on hasChanges.
 */
package com.misano.feature.logging.journal

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.C_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.epsy.core.amplify.toLabel
import com.misano.epsy.core.ui.designsystem.cardShadow
import com.misano.feature.logging.components.ConfirmDialog
import com.misano.feature.logging.components.LoggingNotesView
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.SearchPageContent
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.components.loggingScaffoldColors
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import com.launchdarkly.sdk.android.L_2
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import modifiers.ifElse
import modifiers.noIndicationClickable
import theme.AppTheme
import app.symptoms.LocalAppColors
import theme.LocalAppTypography
import theme.ThemedContent

/**
 * Draws one tappable mood tile. As a RowScope extension it applies weight(1f), so tiles in one Row
 * share its width equally; for example, five tiles each get a fifth of what is left after the 4.dp
 * gaps. Clipping comes before the background, so the fill stays inside the 8.dp rounded corners.
 * The clickable comes before the padding, so the padded area also takes taps.
 */
@Composable
fun RowScope.EmojiView(
    label: String,
    @DrawableRes imageRes: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .cardShadow()
            .clip(RoundedCornerShape(8.dp))
            // Selected options get a filled background, the others only an outline
            .ifElse(
                selected,
                Modifier
                    .background(AppTheme.selectedColor)
                    .border(1.dp, AppTheme.selectedColor, RoundedCornerShape(8.dp)),
                Modifier.border(1.dp, LocalAppColors.current.outline, RoundedCornerShape(8.dp))
            )
            .noIndicationClickable(null, onClick)
            .weight(1f)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(imageRes), contentDescription = "")
        // The label color follows selected, so the text uses the on-selected color over the filled
        // background and the secondary color otherwise.
        Text(
            text = label,
            color = if (selected) AppTheme.onSelectedColor else LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption
        )
    }
}

/**
 * Shows the mood question and five fixed tiles, ordered from TERRIBLE to GREAT. A tile is selected
 * only when mood equals its enum, so a null mood leaves all five unselected. A click passes that
 * tile's enum to onMoodClicked even if it is already selected, so whether a repeat tap toggles or
 * is ignored is left to the receiver.
 */
@Composable
fun FeelView(mood: JournalMoodEnum?, onMoodClicked: (JournalMoodEnum) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(2132018283),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.subtitle
        )
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each label is produced by toLabel with the current Context, so the text is resolved
            // at composition time.
            EmojiView(
                label = JournalMoodEnum.TERRIBLE.toLabel(LocalContext.current),
                imageRes = 2131231402,
                selected = mood == JournalMoodEnum.TERRIBLE,
                onClick = { onMoodClicked(JournalMoodEnum.TERRIBLE) }
            )
            EmojiView(
                label = JournalMoodEnum.BAD.toLabel(LocalContext.current),
                imageRes = 2131231404,
                selected = mood == JournalMoodEnum.BAD,
                onClick = { onMoodClicked(JournalMoodEnum.BAD) }
            )
            EmojiView(
                label = JournalMoodEnum.OK.toLabel(LocalContext.current),
                imageRes = 2131231410,
                selected = mood == JournalMoodEnum.OK,
                onClick = { onMoodClicked(JournalMoodEnum.OK) }
            )
            EmojiView(
                label = JournalMoodEnum.GOOD.toLabel(LocalContext.current),
                imageRes = 2131231406,
                selected = mood == JournalMoodEnum.GOOD,
                onClick = { onMoodClicked(JournalMoodEnum.GOOD) }
            )
            EmojiView(
                label = JournalMoodEnum.GREAT.toLabel(LocalContext.current),
                imageRes = 2131231408,
                selected = mood == JournalMoodEnum.GREAT,
                onClick = { onMoodClicked(JournalMoodEnum.GREAT) }
            )
        }
        // The divider closes this section and separates it from the reason list that Render places
        // below.
        HorizontalDivider(color = LocalAppColors.current.divider)
    }
}

/**
 * collectAsState recomposes this view whenever state changes. Both reason lists are converted to
 * ImmutableList on each pass before they go to Render. hasChanges is passed as a lambda, so the
 * view model is asked only when Render evaluates it during an exit, not each time this view
 * recomposes.
 */
@Composable
fun JournalLoggingView(viewModel: JournalLoggingViewModel, viewBundle: LoggingScaffoldColors) {
    val state by viewModel.state.collectAsState()
    Render(
        state.showDelete,
        state.eventAt,
        state.notes,
        state.selectedMood,
        state.displayReasons.toImmutableList(),
        state.selectedReasons.toImmutableList(),
        viewBundle,
        { viewModel.hasChanges() },
        viewModel::onAction
    )
}

/**
 * Shows LoggingNotesView bound to the current notes from state. Each edit goes straight to
 * viewModel.onNotesChanged, and close is handed through unchanged.
 */
@Composable
fun JournalDiscardDialog(
    viewModel: JournalLoggingViewModel,
    close: () -> Unit
) {
    val state by viewModel.state.collectAsState()

    LoggingNotesView(
        false,
        stringResource(2132019136),
        null,
        stringResource(2132019135),
        state.notes,
        { viewModel.onNotesChanged(it) },
        close
    )
}

/**
 * Full-screen page: a back arrow sits above the search content, and a bottom-centered element
 * built from a string resource overlays it. Both the arrow and that element call onBackClicked.
 */
@Composable
fun JournalReasonsPageView(
    viewModel: SearchPageViewModel,
    onBackClicked: () -> Unit
) {
    L_2.a()
    val context = LocalContext.current
    // A Box stacks its children, so the bottom-aligned element below is drawn over the column
    // rather than after it.
    Box(
        modifier = androidx.compose.foundation.layout.b_2.C(
            Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
        )
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onBackClicked, modifier = Modifier.padding(top = 16.dp)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            ThemedContent(false) {
                SearchPageContent(context, viewModel)
            }
        }
        l0_2.b(
            stringResource(2132017189),
            onBackClicked,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}

/**
 * Emits one FilterChip per entry of display, in iteration order. A chip is checked when its reason
 * is contained in selected, so a selected reason that is missing from display gets no chip. The
 * add button is always the last item in the FlowRow and wraps to a new line with the chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReasonView(
    display: Collection<String>,
    selected: Collection<String>,
    onItemClicked: (String) -> Unit,
    onAddClicked: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(2132018295),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.subtitle
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            display.forEach { reason ->
                FilterChip(
                    selected = reason in selected,
                    onClick = { onItemClicked(reason) },
                    label = { Text(text = reason) }
                )
            }
            IconButton(onClick = onAddClicked) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
        HorizontalDivider(color = LocalAppColors.current.divider)
    }
}

/**
 * Stateless screen body. It is driven entirely by its parameters, and every change is reported
 * through onAction, apart from the two dialog flags it keeps itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Render(
    showDelete: Boolean,
    time: ZonedDateTime,
    notes: String,
    mood: JournalMoodEnum?,
    displayReasons: ImmutableList<String>,
    selectedReasons: ImmutableList<String>,
    viewBundle: LoggingScaffoldColors,
    hasChanges: () -> Boolean,
    onAction: (JournalAction) -> Unit
) {
    // Both dialog flags live in remember, not in the view model state, so they reset whenever
    // Render leaves the composition.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }
    // This sheet state is created on every pass and used only by the unsaved-changes prompt.
    // Because of that, it survives while the prompt is shown and hidden again.
    val sheetState = rememberModalBottomSheetState()
    // The scaffold's colors come from AppTheme, not from the viewBundle parameter. viewBundle is
    // only forwarded inside actions and used for navigation.
    val scaffoldColors = AppTheme.loggingScaffoldColors()

    // Leaving the screen goes through the exit check below
    BackHandler { showExitDialog.value = true }

    LoggingScaffold(
        stringResource(2132018294),
        scaffoldColors,
        { showExitDialog.value = true },
        { Icon(Icons.Default.Close, contentDescription = null) },
        {
            // Save only sends the action. Nothing in this function closes the screen or clears the
            // flags after saving.
            IconButton(onClick = { onAction(JournalAction.Save(viewBundle)) }) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        Modifier.testTag("SPLF_JOURNAL_ROOT")
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            FeelView(mood) { onAction(JournalAction.MoodClicked(it)) }
            ReasonView(
                displayReasons,
                selectedReasons,
                { onAction(JournalAction.ReasonClicked(it)) },
                { onAction(JournalAction.AddReasonsClicked(viewBundle, time)) }
            )
            // The notes appear here as read-only text.
            Text(text = notes)
            if (showDelete) {
                IconButton(onClick = { showDeleteDialog.value = true }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }

    // Dismissing only clears the flag. Confirming sends Delete with viewBundle.
    if (showDeleteDialog.value) {
        ConfirmDialog(
            stringResource(2132018282),
            stringResource(2132018281),
            { showDeleteDialog.value = false },
            { onAction(JournalAction.Delete(viewBundle)) }
        )
    }

    // hasChanges() is evaluated on every recomposition while the flag is set. If the state changes
    // while the prompt is open, the screen can switch between prompting and leaving at once.
    if (showExitDialog.value) {
        // Unsaved changes need a confirmation before the screen is closed
        if (hasChanges()) {
            // Dismissing clears the exit flag and keeps the screen open. Confirming leaves without
            // saving, by calling C_2.d with viewBundle.navHost.
            u4_2.c(
                stringResource(2132018279),
                stringResource(2132018278),
                stringResource(2132019127),
                stringResource(2132019126),
                { showExitDialog.value = false },
                { C_2.d(viewBundle.navHost).t() },
                sheetState
            )
        } else {
            // Keyed on Unit, the effect runs once each time this branch enters the composition. It
            // navigates and then clears the flag, so a later back press can start the exit check
            // again.
            LaunchedEffect(Unit) {
                C_2.d(viewBundle.navHost).t()
                showExitDialog.value = false
            }
        }
    }
}
