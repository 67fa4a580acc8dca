/*
 * Drives the questionnaire screen, either starting a new response by picking a type or editing a
 * stored one, depending on whether saved state holds a non-blank "questionnaireId". Every action
 * enters through onViewAction: answer edits rewrite the Questions state synchronously, while
 * loading, deleting, sharing and saving run in coroutines calling the use cases. A new response
 * moves from Loading to SelectType, then to Questions after TakeQuestionnaireClicked; an edit goes
 * straight to Questions, and load failures end in Questions with ErrorAction. The first successful
 * save writes the new id into saved state, so later saves edit that response. One-shot events sit
 * in viewEvent until ClearAction.
 */
package com.misano.feature.logging.questionnaire.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.EditQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireDetailsUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireTypesUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.QuestionnaireCoreConstants
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import app.analytics.events.FlowAnalyticsEvent
import com.misano.feature.logging.questionnaire.core.invoke
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.questionnaire.mapping.QuestionnaireMapper
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse

/**
 * The mapper works in both directions: it turns a domain questionnaire plus an optional stored
 * response into question sections, and it turns question sections back into answers for the create
 * and edit use cases.
 */
class QuestionnaireViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getQuestionnaire: GetQuestionnaireUseCase,
    private val getQuestionnaireTypes: GetQuestionnaireTypesUseCase,
    private val getQuestionnaireDetails: GetQuestionnaireDetailsUseCase,
    private val createQuestionnaire: SubmitQuestionnaireUseCase,
    private val updateQuestionnaire: EditQuestionnaireUseCase,
    private val deleteQuestionnaire: DeleteQuestionnaireUseCase,
    private val coreConstants: QuestionnaireCoreConstants,
    private val questionnaireMapper: QuestionnaireMapper,
    private val baseTracker: AnalyticsTracker,
    private val viewModelScope: CoroutineScope
) : ViewModel() {

    /**
     * Starts as Loading and is replaced once the first load coroutine emits; every handler below
     * reads and writes this one flow.
     */
    private val uiStateFlow: MutableStateFlow<UIState> = MutableStateFlow(Loading)
    val uiState: StateFlow<UIState> = uiStateFlow.asStateFlow()
    /**
     * Keeps the Questions state built by the most recent successful load, set alongside the
     * emission in both load paths.
     */
    private var questionsState: Questions? = null
    /**
     * Questionnaire type id under which a new response is submitted. It comes from the stored
     * response's label when editing, or from the chosen type when starting fresh, and it stays
     * empty until one of those runs.
     */
    private var questionnaireName: String = ""

    init {
        // Loading begins as soon as the ViewModel is constructed, without any action from the
        // screen.
        onViewAction(InitAction)
    }


    // Loading runs in the ViewModel's own scope; delete, share and save run in the injected scope.
    fun onViewAction(viewAction: QuestionnaireParams) {
        // Answer edits and ClearAction finish synchronously inside update, so a quick series of
        // edits is applied in order against the latest state.
        when (viewAction) {
            InitAction -> loadInitialData()
            is TypeSelected -> {
                // Precondition: the state must be SelectType, otherwise the cast throws
                // ClassCastException; only the chosen type changes, so the loaded type list stays.
                uiStateFlow.update {
                    (it as SelectType).copy(selectedType = viewAction.selectedType)}
            }
            // Drops the pending one-shot event once the screen has handled it; in any state other
            // than Questions the state is left unchanged.
            ClearAction -> uiStateFlow.update {
                if (it is Questions) it.copy(viewEvent = null) else it }
            TakeQuestionnaireClicked -> lifecycleViewModelScope.launch {
                onTakeQuestionnaireClicked()
            }
            is TextAnswerInput -> uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
                // Finds the stored text entry whose id matches the event, searching all Text
                // sections and skipping sections with no entries; if no id matches, the whole
                // update falls through to the unchanged state.
                questions.firstNotNullOfOrNull { section ->
                    if (section.answer is Text && (section.answer as Text).answerData.isNotEmpty()) {
                        (section.answer as Text).answerData.find { it.id == viewAction.answerData.id }
                    } else null
                }?.let {
                    // Looks up the section that holds the found entry, comparing entries by
                    // data-class equality; the first such section is the one edited.
                    val selectedQuestion = questions.find { question ->
                        question.answer is Text && (question.answer as Text).answerData.contains(it)
                    }
                    if (selectedQuestion != null) {
                        val answerCopy = (selectedQuestion.answer as Text).answerData
                        // The replacement keeps the event's id and label and takes its text from
                        // userText, so typing "abc" into entry q1 yields TextAnswerData with id
                        // q1, the same label and text "abc".
                        val textAnswerData = TextAnswerData(
                            id = viewAction.answerData.id,
                            label = viewAction.answerData.label,
                            text = viewAction.userText
                        )
                        // The new section keeps the same id and title; only the entry with the
                        // matching id is swapped, and the other entries in that section stay as
                        // they were.
                        val newQuestionSection = QuestionSection(
                            id = selectedQuestion.id,
                            title = selectedQuestion.title,
                            answer = Text((answerCopy.map { if (it.id == viewAction.answerData.id) textAnswerData else it }.toPersistentSet()))
                        )
                        // Sections are compared by equality, so only the edited section is
                        // replaced and every other section passes through unchanged.
                        state.copy(
                            questionSections = (questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            }).toPersistentSet()
                        )
                    } else null
                } ?: state
            }
            is SingleChoiceAnswerSelected -> uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
                // Same lookup as for text answers, but over SingleSelect sections: the event's
                // option is matched by id, and no match leaves the state as it is.
                questions.firstNotNullOfOrNull { section ->
                    if (section.answer is SingleSelect && (section.answer as SingleSelect).answerData.isNotEmpty()) {
                        (section.answer as SingleSelect).answerData.find { it.id == viewAction.answerData.id }
                    } else null
                }?.let {
                    val selectedQuestion = questions.find { question ->
                        question.answer is SingleSelect && (question.answer as SingleSelect).answerData.contains(it)
                    }
                    if (selectedQuestion != null) {
                        val answerCopy = (selectedQuestion.answer as SingleSelect).answerData
                        // Radio-button behaviour: the matching option becomes selected and every
                        // other option in the same section is cleared. With options a, b and c and
                        // b selected, choosing c gives a=false, b=false, c=true; options in other
                        // sections are untouched.
                        val newQuestionSection = QuestionSection(
                            id = selectedQuestion.id,
                            title = selectedQuestion.title,
                            answer = SingleSelect(
                                (answerCopy.map { answer ->
                                    if (answer.id == viewAction.answerData.id) {
                                        answer.copy(selected = true)
                                    } else {
                                        answer.copy(selected = false)
                                    }
                                }).toPersistentSet()
                            )
                        )
                        state.copy(
                            questionSections = (questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            }).toPersistentSet()
                        )
                    } else null
                } ?: state
            }
            is MultipleChoiceAnswerSelected ->  uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
                // Unlike the other two branches, this one matches by equality of the whole event
                // option. The event must therefore carry the option exactly as stored, including
                // its current selected flag; otherwise the state stays unchanged.
                questions.firstNotNullOfOrNull { section ->
                    if (section.answer is MultiSelect
                        && (section.answer as MultiSelect).answerData.contains(viewAction.answerData)) {
                        viewAction.answerData
                    } else null
                }?.let {
                    val selectedQuestion = questions.find { question ->
                        question.answer is MultiSelect && (question.answer as MultiSelect).answerData.contains(viewAction.answerData)
                    }

                    if (selectedQuestion != null) {
                        val answerCopy = (selectedQuestion.answer as MultiSelect).answerData
                        val newQuestionSection = QuestionSection(
                            id = selectedQuestion.id,
                            title = selectedQuestion.title,
                            answer = MultiSelect(
                                (answerCopy.map { answerData ->
                                    if (answerData.id == viewAction.answerData.id) {
                                        // Flips the flag taken from the event rather than from the
                                        // stored entry. An option stored unselected and sent
                                        // unselected becomes selected; sending it again as stored,
                                        // now selected, clears it.
                                        viewAction.answerData.copy(selected = !viewAction.answerData.selected)
                                    } else {
                                        answerData
                                    }
                                }).toPersistentSet()
                            )
                        )
                        state.copy(
                            questionSections = (questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            }).toPersistentSet()
                        )
                    } else null
                } ?: state
            }
            // onViewAction returns before these coroutines finish; their results reach the screen
            // later through uiState.
            DeleteClicked -> viewModelScope.launch { onDeleteClicked() }
            ShareClicked -> viewModelScope.launch { onShareClicked() }
            SaveClicked -> viewModelScope.launch { onSaveClicked() }
        }
    }

    private fun loadInitialData() {
        // A non-blank id in saved state means an existing response is edited; a missing or blank
        // id starts a new one through type selection.
        val questionnaireId = savedStateHandle.get<String>("questionnaireId")
        if (questionnaireId.isNullOrBlank()) {
            lifecycleViewModelScope.launch { initNewQuestionnaire() }
        } else {
            lifecycleViewModelScope.launch { initEditQuestionnaire(questionnaireId) }
        }
    }

    /**
     * Loads an existing questionnaire response with the given [questionnaireId] for editing.
     */
    private suspend fun initEditQuestionnaire(questionnaireId: String) {
      // The use case result is cast to a nullable QuestionnaireResponse; a null result shows
      // ErrorAction and stops before any type lookup.
      val answerData = getQuestionnaire(questionnaireId) as QuestionnaireResponse?
        ?: run {
          uiStateFlow.update { Questions(viewEvent = ErrorAction) }
          return
        }
      questionnaireName = answerData.questionnaireLabel
      // The stored label doubles as the questionnaire type id; an unknown label throws
      // IllegalStateException inside the launched coroutine instead of producing ErrorAction.
      val type = QuestionnaireType.typeForId(questionnaireName)
        ?: throw IllegalStateException("Could not find Questionnaire details for id $questionnaireName")
      getQuestionnaireDetails.getDetails(type)
        .onSuccess { selectedQuestionnaire ->
          uiStateFlow.update {
            // Edit mode fills the sections with the stored answers and shows the submit button;
            // the title comes from the type's string resource rather than from the loaded
            // questionnaire.
            Questions(
              title = questionnaireMapper.resourceProvider.getString(type.displayString),
              questionSections = questionnaireMapper.toQuestions(selectedQuestionnaire, answerData),
              submitVisible = true
            ).also { questionsState = it }
          }
        }
        .onFailure {
          uiStateFlow.update { Questions(viewEvent = ErrorAction) }
        }
    }

    /**
     * Loads the questionnaire types to choose from for a new questionnaire.
     */
    private suspend fun initNewQuestionnaire() {
      // An empty set with loading = true is emitted first so the screen can show progress before
      // the types arrive; selectedType is null in both emissions.
      val types = persistentSetOf<QuestionnaireType>()
      uiStateFlow.update {
        SelectType(loading = true, questionnaireTypes = types, selectedType = null)
      }
      getQuestionnaireTypes.getTypes()
        .onSuccess { questionnaireTypes ->
          uiStateFlow.update {
            SelectType(loading = false, questionnaireTypes = questionnaireTypes.toImmutableSet(), selectedType = null)
          }
        }
        .onFailure {
          // Failure switches to Questions because only that state carries a viewEvent that can
          // report ErrorAction.
          uiStateFlow.update {
            Questions(viewEvent = ErrorAction)
          }
        }
    }

    /**
     * Event when the selected questionnaire type is taken: the questions
     * of the selected questionnaire are loaded.
     */
    private suspend fun onTakeQuestionnaireClicked() {
      // Precondition: the current state must be SelectType with a chosen type, otherwise this
      // throws instead of loading.
      val selectedType = (uiStateFlow.value as? SelectType)?.selectedType
        ?: throw IllegalStateException("TakeQuestionnaire called without a selected type")
      // Recorded before loading, so the first save of this new response is submitted under this
      // type id.
      questionnaireName = selectedType.id
      // Marks the selection screen as loading; if the state is no longer SelectType by now, the
      // update throws.
      uiStateFlow.update {
        (it as? SelectType)?.copy(loading = true)
          ?: throw IllegalStateException("Check failed.")
      }
      getQuestionnaireDetails.getDetails(selectedType)
        .onSuccess { selectedQuestionnaire ->
          uiStateFlow.update {
            // No stored response is passed, so the sections start unanswered, and submitVisible
            // keeps its default of false.
            Questions(
              title = selectedQuestionnaire.title,
              questionSections = questionnaireMapper.toQuestions(selectedQuestionnaire, null)
            ).also { questionsState = it }
          }
        }
        .onFailure { uiStateFlow.update { Questions(viewEvent = ErrorAction) } }
    }

    /**
     * Event when the user wants to delete the submitted form.
     */
    private suspend fun onDeleteClicked() {
      // Does nothing unless a response id exists, that is, when editing or after a first
      // successful save.
      val qid = savedStateHandle.get<String>("questionnaireId")?.takeIf { it.isNotBlank() } ?: return
      deleteQuestionnaire(qid)
      // Close the screen once the response is deleted.
      uiStateFlow.update {
        (it as? Questions)?.copy(viewEvent = CloseAction) ?: it
      }
    }

    /**
     * Event when a user wants to share a questionnaire
     */
    private suspend fun onShareClicked() {
      // The state is read once up front, and the share text is built from this snapshot;
      // performSave below also requires Questions state.
      val currentUiState = uiStateFlow.value
      check(currentUiState is Questions)
      // Saving first means a new response is created, and its id stored, before the answers are
      // shared.
      performSave()
      // Each section title maps to a display answer: the first text entry's text, the selected
      // single-choice label, or the selected multi-choice labels joined by blank lines. Anything
      // else becomes an empty string.
      val answers = mutableMapOf<String, String>().apply {
        currentUiState.questionSections.forEach { section ->
          val answer = when (val answerRepr = section.answer) {
            is Text -> answerRepr.answerData.firstOrNull()?.text
            is SingleSelect -> answerRepr.answerData.firstOrNull { it.selected }?.label
            is MultiSelect -> answerRepr.answerData.filter { it.selected }
              .joinToString(separator = "\n\n") { it.label }
            else -> null
          }.orEmpty()
          // The map keeps insertion order; a repeated section title overwrites the earlier answer
          // but keeps the first position.
          this[section.title] = answer
        }
      }
      // Numbers entries from 1 and separates every part with blank lines. Sections Mood=Good and
      // Sleep=empty give "1. Mood", blank line, "Good", blank line, "2. Sleep", because trimEnd
      // drops the trailing newlines.
      val shareText = buildString {
        answers.entries.forEachIndexed { index, questions ->
          append(index + 1)
          append(". ")
          append(questions.key)
          append("\n\n")
          append(questions.value)
          append("\n\n")
        }
      }.trimEnd()
      // Reports the share with event name questionnaire.shared and null as the second argument.
      baseTracker.track(
        FlowAnalyticsEvent().apply {
          eventName = "questionnaire.shared"
        },
        null
      )
      // The share text goes to the screen as a one-shot event only if the state is still
      // Questions; otherwise the state is left as it is.
      uiStateFlow.update {
        (it as? Questions)?.copy(viewEvent = ShareQuestionnaire(shareText)) ?: it
      }
    }

    /**
     * Event when the user wants to save the submitted raw response.
     */
    private suspend fun onSaveClicked() {
      // SaveAction is emitted after performSave returns; in non-Questions states the update keeps
      // the current state.
      performSave()
      uiStateFlow.update {
        (it as? Questions)?.copy(viewEvent = SaveAction) ?: it
      }
    }

    private suspend fun performSave() {
        // Answers come from the state at call time, so edits applied after this read are not part
        // of this save.
        val questions = uiStateFlow.value
        val questionnaireId = savedStateHandle.get<String>("questionnaireId")
        check(questions is Questions)
        when {
            // With no id yet, a new response is created under questionnaireName. On success the
            // returned id goes into saved state, which sends later saves to the edit branch and
            // lets delete proceed.
            questionnaireId.isNullOrBlank() -> {
                createQuestionnaire.submit(
                    questionnaireName,
                    questionnaireMapper.toAnswers((questions as Questions).questionSections)
                ).onSuccess { savedStateHandle["questionnaireId"] = it }
            }
            else -> {
                // With an existing id, the stored response is overwritten with the current
                // answers.
                updateQuestionnaire.edit(
                    questionnaireId,
                    questionnaireMapper.toAnswers((questions as Questions).questionSections)
                )
            }
        }
    }
}
