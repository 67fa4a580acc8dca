/*
 * Shows the medication list. MedicationView collects the view model's UI state, runs any pending
 * navigation request and hands the state to Render, which draws only a ReadyState2. Render shows
 * EmptyView when both medication lists are empty; otherwise it shows the current medications
 * through CurrentMedication, plus an add button when canAddMedication is set. Each block fades in
 * via FadeAnimations.staggeredFadeIn with an index from one counter that Render owns and
 * CurrentMedication advances through its lambda, so indices follow composition order. User actions
 * return to the view model as MedicationViewHolder events.
 */
package com.misano.feature.medication.medication

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.library.datasource.medication.MedicationType
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun MedicationView(
    navigateToAddNewMedication: () -> Unit,
    navigateToEditMedication: (String, MedicationType) -> Unit,
    viewModel: MedicationViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    val readyState = state.value as? ReadyState2
    if (readyState != null) {
        // The effect is keyed on the navigation value, so it restarts only when a request not
        // equal to the previous one arrives.
        LaunchedEffect(readyState.navigation) {
            when (val navigation = readyState.navigation) {
                is MedicationNavigation.AddNewMedication -> navigateToAddNewMedication()
                is MedicationNavigation.EditMedication ->
                    navigateToEditMedication(navigation.id, navigation.medicationType)
                // When there is no request, the effect returns before onNavigationHandled, so the
                // view model is told only after a navigate callback has run.
                null -> return@LaunchedEffect
            }
            viewModel.onNavigationHandled()
        }
    }

    // Every state is passed on, and Render draws nothing for a state that is not ReadyState2.
    Render(state = state.value, onEvent = { viewModel.handleViewAction(it) })
}

@Composable
internal fun Render(
    state: MedicationAction,
    onEvent: (MedicationViewHolder) -> Unit
) {
    val scrollState = rememberScrollState()
    // Running index for the staggered fade-in of the items below.
    var index = remember { 0 }
    // Since remember keeps the initial 0, counting restarts at 0 on each composition of Render.
    // For example, two current medications give the spacer 0, the rows 1 and 2, and the add button
    // 3; an empty list gives EmptyView 0 and the button 1.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        if (state is ReadyState2) {
            // Historical items count in this check even though they are not drawn, so a list
            // holding only historical entries shows neither EmptyView nor any rows.
            if (state.currentMedication.isEmpty() && state.historicalMedication.isEmpty()) {
                FadeAnimations.staggeredFadeIn(
                    index = index++,
                    content = { EmptyView() }
                )
            } else {
                if (state.currentMedication.isNotEmpty()) {
                    // { index++ } returns the current value before incrementing, so each call
                    // claims the next stagger slot.
                    CurrentMedication(state.currentMedication, onEdit = { id, type ->
                        onEvent(MedicationViewHolder.EditMedication(id, type))
                    }, lambda = { index++ })
                }
                // Historical medication is not displayed.
                if (state.historicalMedication.isNotEmpty()) {
                }
            }
            if (state.canAddMedication) {
                Spacer(modifier = Modifier.weight(1f))
                FadeAnimations.staggeredFadeIn(
                    index = index++,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .navigationBarsPadding(),
                    content = {
                        AddMedicationButton(onClick = { onEvent(MedicationViewHolder.AddNewMedication) })
                    },
                )
            }
        }
    }
}

/**
 * Calls lambda once for the leading spacer and once per row, so it uses medications.size + 1
 * indices.
 */
@Composable
fun CurrentMedication(
    medications: ImmutableList<MedicationModel>,
    onEdit: (String, MedicationType) -> Unit,
    lambda: () -> Int
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        FadeAnimations.staggeredFadeIn(
            index = lambda(),
            content = {
                Spacer(modifier = Modifier.height(16.dp))
            },
        )
        // Each row gets onEdit, which Render wraps into an EditMedication event with the row's id
        // and type.
        medications.forEach {
            FadeAnimations.staggeredFadeIn(
                index = lambda(),
                content = { MedicationView(medication = it, onEditClicked = onEdit) }
            )
        }
    }
}

/**
 * Shows three fixed title and text paragraphs taken from string resources.
 */
@Composable
fun EmptyView() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        EmptyViewParagraph(
            title = stringResource(id = R.string.empty_med_log_title_1),
            text = stringResource(id = R.string.empty_med_log_text_1)
        )
        EmptyViewParagraph(
            title = stringResource(id = R.string.empty_med_log_title_2),
            text = stringResource(id = R.string.empty_med_log_text_2),
        )
        EmptyViewParagraph(
            title = stringResource(id = R.string.empty_med_log_title_3),
            text = stringResource(id = R.string.empty_med_log_text_3),
        )
    }
}

@Composable
fun EmptyViewParagraph(
    title: String,
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = 2131231227),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // The body text uses onSurfaceVariant, setting it apart from the onSurface title
            // above.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
