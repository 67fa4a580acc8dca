/*
 * Renders the questionnaire flow from the view model's uiState and sends every input back as a
 * QuestionnaireParams through onViewAction. Radios, checkboxes and text fields never change
 * locally, and each only shows what the next state holds. One-shot outcomes travel inside the
 * Questions state as viewEvent. A LaunchedEffect keyed on that event calls the matching callback,
 * then sends ClearAction.
 */
package com.misano.feature.logging.questionnaire.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.feature.logging.R

/**
 * The questionnaire screen of QuestionnaireLoggingFragment: the types to choose from for a new
 * questionnaire, then its questions (free text, single and multiple choice) with submit, share
 * and, when editing a submitted one, delete. The view model's one-shot events reach the fragment
 * through the callbacks: [onSubmitted] after a save, [onShare] with the text to share, [onError]
 * when loading failed, [onBack] once a response is deleted.
 */
@Composable
fun QuestionnaireScreen(
    viewModel: QuestionnaireViewModel,
    onBack: () -> Unit,
    onSubmitted: () -> Unit,
    onShare: (String) -> Unit,
    onError: () -> Unit,
) {
    // collectAsState recomposes the screen for each new state value.
    val state by viewModel.uiState.collectAsState()
    // Only Questions carries a viewEvent, so for any other state the event is null and the effect
    // does nothing.
    val event = (state as? Questions)?.viewEvent
    // The effect reruns only when the key changes by equals, so the same object event emitted
    // twice in a row, with no null between, fires once.
    LaunchedEffect(event) {
        when (event) {
            // Returning here skips ClearAction, so nothing is cleared when there is no event.
            null -> return@LaunchedEffect
            SaveAction -> onSubmitted()
            CloseAction -> onBack()
            ErrorAction -> onError()
            is ShareQuestionnaire -> onShare(event.shareText)
        }
        // The event is acknowledged to the view model only after its callback has returned.
        viewModel.onViewAction(ClearAction)
    }
    // verticalScroll comes before padding, so the 16 dp padding scrolls along with the content.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
    ) {
        // Any other state, such as Loading, shows the loading text.
        when (val current = state) {
            is SelectType -> SelectTypeContent(current, viewModel::onViewAction)
            is Questions -> QuestionsContent(current, viewModel::onViewAction)
            else -> Text(stringResource(R.string.questionnaire_loading))
        }
    }
}

/**
 * Each type is a row whose whole area and radio send the same TypeSelected, so a tap anywhere on
 * the row picks it.
 */
@Composable
private fun SelectTypeContent(state: SelectType, onViewAction: (QuestionnaireParams) -> Unit) {
    Text(stringResource(R.string.select_questionnaire_type))
    state.questionnaireTypes.forEach { type ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().clickable { onViewAction(TypeSelected(type)) },
        ) {
            // A radio is on only when its type equals state.selectedType.
            RadioButton(selected = state.selectedType == type, onClick = { onViewAction(TypeSelected(type)) })
            Text(stringResource(type.displayString))
        }
    }
    // The button stays off until a type is picked and while state.loading is true.
    Button(
        onClick = { onViewAction(TakeQuestionnaireClicked) },
        enabled = state.selectedType != null && !state.loading,
    ) {
        Text(stringResource(R.string.questionnaire_take))
    }
}

/**
 * Lists each section's title and then its inputs by answer kind, followed by the submit, share and
 * delete buttons as the state allows.
 */
@Composable
private fun QuestionsContent(state: Questions, onViewAction: (QuestionnaireParams) -> Unit) {
    Text(state.title)
    state.questionSections.forEach { section ->
        Text(section.title, modifier = Modifier.padding(top = 16.dp))
        // A text field shows data.text from the state and sends each edit as TextAnswerInput, so
        // typed text appears only once the view model emits it back.
        when (val answer = section.answer) {
            is Text -> answer.answerData.forEach { data ->
                OutlinedTextField(
                    value = data.text,
                    onValueChange = { onViewAction(TextAnswerInput(data, it)) },
                    label = { Text(data.label) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            is SingleSelect -> answer.answerData.forEach { data ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { onViewAction(SingleChoiceAnswerSelected(data)) },
                ) {
                    // The radio and the row send the same action, and whether other options turn
                    // off is decided by the next state.
                    RadioButton(selected = data.selected, onClick = { onViewAction(SingleChoiceAnswerSelected(data)) })
                    Text(data.label)
                }
            }
            is MultiSelect -> answer.answerData.forEach { data ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { onViewAction(MultipleChoiceAnswerSelected(data)) },
                ) {
                    // The new checked value is ignored, and the same toggle action as the row's is
                    // sent.
                    Checkbox(checked = data.selected, onCheckedChange = { onViewAction(MultipleChoiceAnswerSelected(data)) })
                    Text(data.label)
                }
            }
        }
    }
    // With no questions there is neither submit nor share.
    if (state.questionSections.isNotEmpty()) {
        Button(onClick = { onViewAction(SaveClicked) }) { Text(stringResource(R.string.questionnaire_submit)) }
        TextButton(onClick = { onViewAction(ShareClicked) }) { Text(stringResource(R.string.questionnaire_share)) }
    }
    // Delete depends on submitVisible alone, not on the question list, so it can appear even when
    // no questions are shown.
    if (state.submitVisible) {
        TextButton(onClick = { onViewAction(DeleteClicked) }) { Text(stringResource(R.string.questionnaire_delete)) }
    }
}
