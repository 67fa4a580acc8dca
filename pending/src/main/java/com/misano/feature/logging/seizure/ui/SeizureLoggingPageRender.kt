/*
 * Renders the seizure logging form as a Compose column: a date and time field, an optional
 * duration field, seizure types, an awareness yes/no choice, intensity, triggers, notes with
 * video, and an optional add button. Every displayed value is read from uiState. Edits leave
 * through the constructor callbacks, or through viewModel methods for adding types or triggers,
 * editing notes and picking video. Apart from dateState, which only the add button's click handler
 * receives, the class holds no state of its own.
 */
package com.misano.feature.logging.seizure.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import app.button.AlertButtonStyle
import app.button.EndIcon
import app.symptoms.LocalAppColors
import com.misano.feature.logging.components.DateTimeField
import com.misano.feature.logging.components.DurationField
import com.misano.feature.logging.journal.ResetState
import com.misano.feature.logging.seizure.ui.component.IntensitySelector
import com.misano.feature.logging.seizure.ui.component.SeizureNotesSection
import com.misano.feature.logging.seizure.ui.component.SeizureTypeSection
import com.misano.feature.logging.seizure.ui.component.SeizureTypesList
import com.misano.feature.logging.seizure.ui.component.TriggersSection
import com.misano.feature.logging.seizure.ui.component.YesNoSelector

/**
 * Which callback drives which control is decided in invoke, not by the names; for example, onBack
 * toggles predefined seizure types and onDelete receives duration updates.
 */
class SeizureLoggingPageRender(
    val uiState: SeizureLoggingUiState,
    val onBack: (Any?) -> Unit,
    val viewModel: SeizureUiState,
    val onEdit: (Any?) -> Unit,
    val onDurationChanged: (Any?) -> Unit,
    val onNotesChanged: (Any?) -> Unit,
    val showAddButton: Boolean,
    val onDismiss: (Any?, Any?) -> Unit,
    val onSelect: (Any?) -> Unit,
    val onDelete: (Any?) -> Unit,
    val dateState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(16.dp))
        // spacedBy(32.dp) puts 32dp between each pair of sections. The inner Column groups date,
        // duration and divider so no gap is placed between them.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Column {
                DateTimeField(
                    currentDateTime = uiState.eventAt,
                    onDismiss = onDismiss,
                    onSelect = onSelect,
                )

                // When canLogDuration is false, the divider sits directly under the date field.
                if (uiState.canLogDuration) {
                    DurationField(
                        duration = uiState.duration,
                        onUpdate = onDelete,
                    )
                }

                HorizontalDivider(
                    color = LocalAppColors.current.divider,
                )
            }

            SeizureTypeSection(
                displayTypes = SeizureTypesList(uiState.seizureTypes),
                onTogglePredefined = onBack,
                onAddTypeClick = remember(viewModel) { viewModel::onAddTypeClick },
            )

            // The awareness value is shown as the label, and a selection goes to onEdit.
            YesNoSelector(
                label = uiState.awareness,
                onSelect = onEdit,
            )

            IntensitySelector(
                selectedLevel = uiState.intensityEnum,
                onLevelSelected = onDurationChanged,
            )

            // Trigger toggles go to onNotesChanged, while note text below goes to
            // viewModel::onNotesChanged instead.
            TriggersSection(
                allTriggers = uiState.displayTriggers,
                selectedTriggerIds = uiState.selectedTriggers,
                onToggleTrigger = onNotesChanged,
                onAddTriggerClick = remember(viewModel) { viewModel::onAddTriggerClick },
            )

            SeizureNotesSection(
                notes = uiState.notes,
                videoState = uiState.videoState,
                onNotesChanged = remember(viewModel) { viewModel::onNotesChanged },
                onPickVideo = remember(viewModel) { viewModel::onPickVideo },
            )

            if (showAddButton) {
                m0_2.a(
                    text = I_2.c(2132018314),
                    onClick = remember { ResetState(dateState, 19) },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 40.dp),
                    shape = AlertButtonStyle,
                    icon = EndIcon(G_2.d(2131231346)),
                )
            }
        }
    }
}
