/*
 * Shows the medication screen. The top-level composable collects the view model's UI state and
 * sends a load action once. It turns one-shot view events into navigation callbacks, then hands
 * the state to a stateless renderer. Rendering happens only for the Ready state: current
 * medication is listed under a header, an explanatory empty view appears when both lists are
 * empty, and an add button appears when adding is allowed. User taps go back to the view model as
 * ViewAction values through a single execute function, and each element gets the next fade-in
 * index from a shared counter in draw order.
 */
package com.misano.feature.medication.medication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.sentry.compose.SentryModifier.sentryTag
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.MedicationListItem
import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.library.datasource.medication.MedicationType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the screen; navigation is delegated to the two callbacks, and the view model
 * comes from Koin unless one is passed in.
 */
@Composable
internal fun MedicationView(
    navigateToAddNewMedication: () -> Unit,
    navigateToEditMedication: (medicationType: MedicationType, medicationId: String) -> Unit,
    viewModel: MedicationViewModel = koinViewModel(),
) {
    Modifier.sentryTag("MedicationView")
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so ScreenLoaded is sent once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.execute(ViewAction.ScreenLoaded)
    }

    (state as? UIState.Ready)?.let { uiState ->
        LaunchedEffect(uiState.viewEvent) {
            // Keyed on the event itself, so this block reruns whenever the Ready state carries a
            // different event; a null event leads to no navigation.
            when (val viewEvent = uiState.viewEvent) {
                ViewEvent.NavigateToAddNewMedication -> navigateToAddNewMedication()
                is ViewEvent.NavigateToEditMedication ->
                    navigateToEditMedication(
                        viewEvent.medicationType,
                        viewEvent.medicationId,
                    )

                null -> {
                }
            }

            // Only a non-null event is acknowledged, and only after its navigation callback has
            // been called, telling the view model this event has been acted on.
            if (uiState.viewEvent != null) {
                viewModel.execute(ViewAction.ObservedViewEvent)
            }
        }
    }

    // The whole state goes to Render, which draws content only for Ready; any other state leaves
    // an empty scrolling column.
    Render(state, viewModel::execute)
}

/**
 * Stateless layout of a Ready state inside a vertically scrolling column with 24 dp gaps, sending
 * user taps out through execute.
 */
@Composable
private fun Render(
    state: UIState,
    execute: (ViewAction) -> Unit,
) {
    Modifier.sentryTag("Render")
    val scrollState = rememberScrollState()
    // Running index for the staggered fade-in of each element
    var i = remember { 0 }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Modifier.sentryTag("Render")
        (state as? UIState.Ready)?.apply {
            // Elements are numbered in draw order. With two current medications and
            // canAddMedication true, the header gets 0, the items get 1 and 2, and the add button
            // gets 3. With both lists empty, the empty view gets 0 and the button gets 1.
            when {
                // The empty view appears only when both lists are empty; if only historical
                // medication exists, neither a list nor the empty view is drawn.
                currentMedication.isNotEmpty() || historicalMedication.isNotEmpty() -> {
                    if (currentMedication.isNotEmpty()) {
                        // The counter is passed as a lambda, so each call inside CurrentMedication
                        // takes the next index and advances i for the elements drawn after it.
                        CurrentMedication(
                            list = currentMedication,
                            onMedicationPressed = { medicationType, medicationId ->
                                execute(
                                    ViewAction.MedicationPressed(
                                        medicationType,
                                        medicationId,
                                    ),
                                )
                            },
                            animationIndex = { i++ },
                        )
                    }
                    if (historicalMedication.isNotEmpty()) {
                        // Historical medication is not listed.
                    }
                }

                else ->
                    FadeIn(visibleIndex = i++) {
                        EmptyView()
                    }
            }
            // The add button is drawn below whichever content was shown, centred horizontally, and
            // is left out entirely when canAddMedication is false.
            if (canAddMedication) {
                Spacer(modifier = Modifier.weight(1f))
                FadeIn(
                    visibleIndex = i++,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Modifier.sentryTag("Render")
                    PrimaryButtonBig(
                        text = stringResource(id = R.string.medication_add),
                        onClick = {
                            execute(ViewAction.AddMedicationPressed)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Three heading-and-body paragraphs from string resources, spaced 32 dp apart, shown when the user
 * has no medication of either kind.
 */
@Composable
internal fun EmptyView() {
    Modifier.sentryTag("EmptyView")
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        modifier = Modifier.padding(16.dp),
    ) {
        Modifier.sentryTag("EmptyView")
        EmptyViewParagraph(
            headingText = stringResource(R.string.medication_empty_title_1),
            body = stringResource(R.string.medication_empty_body_1),
        )
        EmptyViewParagraph(
            headingText = stringResource(R.string.medication_empty_title_2),
            body = stringResource(R.string.medication_empty_body_2),
        )
        EmptyViewParagraph(
            headingText = stringResource(R.string.medication_empty_title_3),
            body = stringResource(R.string.medication_empty_body_3),
        )
    }
}

/**
 * One paragraph with a check icon on the left, top-aligned beside a heading in the s2 style above
 * a body in the footnote style; the icon has no content description.
 */
@Composable
private fun EmptyViewParagraph(
    headingText: String,
    body: String,
) {
    Modifier.sentryTag("EmptyViewParagraph")
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Modifier.sentryTag("EmptyViewParagraph")
        Image(
            painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_circle_check),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Modifier.sentryTag("EmptyViewParagraph")
            Text(
                text = headingText,
                style = EpsyTheme.typography.s2,
                color = EpsyTheme.colors.neutralGrey10,
            )
            Text(
                text = body,
                style = EpsyTheme.typography.footnote,
                color = EpsyTheme.colors.neutralGrey30,
            )
        }
    }
}

/**
 * Lists current medication under a header; each row reports its medication type and id through
 * onMedicationPressed when clicked.
 */
@Composable
private fun CurrentMedication(
    list: ImmutableList<MedicationModel>,
    onMedicationPressed: (MedicationType, String) -> Unit,
    animationIndex: () -> Int,
) {
    Modifier.sentryTag("CurrentMedication")
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Modifier.sentryTag("CurrentMedication")
        // The header takes one index before any row, so the first row gets the index after it.
        FadeIn(visibleIndex = animationIndex()) {
            Text(
                text = stringResource(R.string.medication_current_medication),
                style = EpsyTheme.typography.s1,
                color = EpsyTheme.colors.neutralGrey20,
            )
        }
        // Rows follow list order, each taking the next animation index.
        list.forEach {
            FadeIn(visibleIndex = animationIndex()) {
                Modifier.sentryTag("CurrentMedication")
                MedicationListItem(
                    title = it.headline,
                    body = it.subtitle,
                    onClick = {
                        onMedicationPressed(it.medicationType, it.id)
                    },
                )
            }
        }
    }
}

/**
 * Both lists filled: only the current medication, its header and the add button are drawn, because
 * Render draws nothing for the historical list.
 */
@Preview
@Composable
fun MedicationDefaultPreview() {
    Modifier.sentryTag("MedicationDefaultPreview")
    val state =
        UIState.Ready(
            currentMedication =
                persistentListOf(
                    MedicationModel(
                        id = "id",
                        headline = "Medication Name",
                        subtitle = "Medication Date",
                        medicationType = MedicationType.Scheduled,
                    ),
                ),
            historicalMedication =
                persistentListOf(
                    MedicationModel(
                        id = "id",
                        headline = "Medication Name",
                        subtitle = "Medication Date",
                        medicationType = MedicationType.SingleDose,
                    ),
                ),
            canAddMedication = true,
            viewEvent = null,
        )
    EpsyTheme {
        Modifier.sentryTag("MedicationDefaultPreview")
        Render(state) {
        }
    }
}

/**
 * Both lists empty, so the empty view and the add button are shown.
 */
@Preview
@Composable
fun MedicationNoMedicationPreview() {
    Modifier.sentryTag("MedicationNoMedicationPreview")
    val state =
        UIState.Ready(
            currentMedication = persistentListOf(),
            historicalMedication = persistentListOf(),
            canAddMedication = true,
            viewEvent = null,
        )
    EpsyTheme {
        Modifier.sentryTag("MedicationNoMedicationPreview")
        Render(state) {
        }
    }
}

/**
 * Only historical medication: neither a list nor the empty view is drawn, leaving just the add
 * button.
 */
@Preview
@Composable
fun MedicationNoCurrentMedicationPreview() {
    Modifier.sentryTag("MedicationNoCurrentMedicationPreview")
    val state =
        UIState.Ready(
            currentMedication = persistentListOf(),
            historicalMedication =
                persistentListOf(
                    MedicationModel(
                        id = "id",
                        headline = "Medication Name",
                        subtitle = "Medication Date",
                        medicationType = MedicationType.SingleDose,
                    ),
                ),
            canAddMedication = true,
            viewEvent = null,
        )
    EpsyTheme {
        Modifier.sentryTag("MedicationNoCurrentMedicationPreview")
        Render(state) {
        }
    }
}

/**
 * Only current medication, so the output matches the default preview.
 */
@Preview
@Composable
fun MedicationNoHistoricMedicationPreview() {
    Modifier.sentryTag("MedicationNoHistoricMedicationPreview")
    val state =
        UIState.Ready(
            currentMedication =
                persistentListOf(
                    MedicationModel(
                        id = "id",
                        headline = "Medication Name",
                        subtitle = "Medication Date",
                        medicationType = MedicationType.Scheduled,
                    ),
                ),
            historicalMedication = persistentListOf(),
            canAddMedication = true,
            viewEvent = null,
        )
    EpsyTheme {
        Modifier.sentryTag("MedicationNoHistoricMedicationPreview")
        Render(state) {
        }
    }
}
