package com.misano.feature.logging.questionnaire.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.EditQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireDetailsUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireTypesUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.QuestionnaireCoreConstants
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.questionnaire.mapping.QuestionnaireMapper

class QuestionnaireViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val fetchQuestionnaireTypes: GetQuestionnaireUseCase,
    private val fetchQuestionnaireDetails: GetQuestionnaireTypesUseCase,
    private val fetchQuestionnaireOptions: GetQuestionnaireDetailsUseCase,
    private val createQuestionnaire: SubmitQuestionnaireUseCase,
    private val updateQuestionnaire: EditQuestionnaireUseCase,
    private val fetchAnswerOptions: DeleteQuestionnaireUseCase,
    private val fetchAnswerDetails: QuestionnaireCoreConstants,
    private val questionnaireMapper: QuestionnaireMapper,
    private val answerMapper: AnalyticsTracker,
    private val viewModelScope: CoroutineScope
) : ViewModel() {

    private val uiStateFlow: MutableStateFlow<UIState> = MutableStateFlow(Loading)
    val uiState: StateFlow<UIState> = uiStateFlow.asStateFlow()
    private var currentState: Questions? = null
    private var questionnaireName: String = ""

    init {
        // Loading starts as soon as the ViewModel is built, so the first state after Loading comes
        // from loadInitialData.
        onViewAction(InitAction)
    }


    // Loading runs in the ViewModel's own scope; delete, share and save run in the injected scope.
    fun onViewAction(viewAction: QuestionnaireParams) {
        when (viewAction) {
            InitAction -> loadInitialData()
            is TypeSelected -> {
                // Only valid while choosing a type: the cast throws if the state is anything other
                // than SelectType.
                uiStateFlow.update {
                    (it as SelectType).copy(selectedType = viewAction.selectedType)}
            }
            // Drops a one-shot viewEvent after it has been handled; any state other than Questions
            // is left as it is.
            ClearAction -> uiStateFlow.update {
                if (it is Questions) it.copy(viewEvent = null) else it }
            TakeQuestionnaireClicked -> lifecycleViewModelScope.launch {
                onTakeQuestionnaireClicked()
            }
            is TextAnswerInput -> uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
                // Finds the entry with the action's id in the first Text section that has one. If
                // no entry matches, the update keeps the current state.
                questions.firstNotNullOfOrNull { section ->
                    if (section.answer is Text && (section.answer as Text).answerData.isNotEmpty()) {
                        (section.answer as Text).answerData.find { it.id == viewAction.answerData.id }
                    } else null
                }?.let {
                    // Matches by equality with the entry found above, so the first section holding
                    // an equal entry is the one rewritten.
                    val selectedQuestion = questions.find { question ->
                        question.answer is Text && (question.answer as Text).answerData.contains(it)
                    }
                    if (selectedQuestion != null) {
                        val answerCopy = (selectedQuestion.answer as Text).answerData
                        // Only the text changes. The id and label come from the action, so an
                        // entry is replaced, never added.
                        val textAnswerData = TextAnswerData(
                            id = viewAction.answerData.id,
                            label = viewAction.answerData.label,
                            text = viewAction.userText
                        )
                        val newQuestionSection = QuestionSection(
                            id = selectedQuestion.id,
                            title = selectedQuestion.title,
                            answer = Text(g0_2.k(answerCopy.map { if (it.id == viewAction.answerData.id) textAnswerData else it }))
                        )
                        // Sections are compared by equality, so only the matched section is
                        // swapped and the others keep their values.
                        state.copy(
                            questionSections = g0_2.k(questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            })
                        )
                    } else null
                } ?: state
            }
            is SingleChoiceAnswerSelected -> uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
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
                        val newQuestionSection = QuestionSection(
                            id = selectedQuestion.id,
                            title = selectedQuestion.title,
                            answer = SingleSelect(
                                g0_2.k(answerCopy.map { answer ->
                                    if (answer.id == viewAction.answerData.id) {
                                        // Single choice: the chosen id becomes selected and every
                                        // other option in that section is cleared. With A selected
                                        // and B chosen, the result is A false, B true.
                                        answer.withSelected(true)
                                    } else {
                                        answer.withSelected(false)
                                    }
                                })
                            )
                        )
                        state.copy(
                            questionSections = g0_2.k(questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            })
                        )
                    } else null
                } ?: state
            }
            is MultipleChoiceAnswerSelected ->  uiStateFlow.update { state ->
                check(state is Questions)
                val questions = (state as Questions).questionSections
                // The match uses equals on the whole AnswerData, including its selected flag, not
                // only the id. An action carrying an outdated selected value finds nothing and
                // leaves the state unchanged.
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
                                g0_2.k(answerCopy.map { answerData ->
                                    if (answerData.id == viewAction.answerData.id) {
                                        // The flag is flipped from the action's copy. An action
                                        // sent with selected = false stores true.
                                        viewAction.answerData.withSelected(!viewAction.answerData.selected)
                                    } else {
                                        answerData
                                    }
                                })
                            )
                        )
                        state.copy(
                            questionSections = g0_2.k(questions.map {
                                if (it == selectedQuestion) newQuestionSection else it
                            })
                        )
                    } else null
                } ?: state
            }
            // These three run in the injected scope, not the lifecycle one.
            DeleteClicked -> viewModelScope.launch { onDeleteClicked() }
            ShareClicked -> viewModelScope.launch { onShareClicked() }
            SaveClicked -> viewModelScope.launch { onSaveClicked() }
        }
    }

    private fun loadInitialData() {
        // A missing or blank id means a new questionnaire (type selection). Any other value loads
        // that questionnaire for editing.
        val questionnaireId = savedStateHandle.get<String>("questionnaireId")
        if (questionnaireId.isNullOrBlank()) {
            lifecycleViewModelScope.launch { initNewQuestionnaire() }
        } else {
            lifecycleViewModelScope.launch { initEditQuestionnaire(questionnaireId) }
        }
    }

    private suspend fun initEditQuestionnaire(questionnaireId: String) {
        when (val result = fetchQuestionnaireDetails.getDetails(questionnaireId)) {
            is ApiResult.Success -> {
                val questionnaire = result.data
                uiStateFlow.value = Questions(
                    title = questionnaire.questionnaireType.name,
                    questionSections = questionnaireMapper.toQuestions(questionnaire)
                )
            }

            is ApiResult.Error -> {
                // On error the title shows "code : message" and there are no sections. For
                // example, code 404 with message "Not found" gives "404 : Not found".
                uiStateFlow.value = Questions(
                    title = "${result.code} : ${result.message}",
                    questionSections = persistentSetOf()
                )
            }
        }
    }

    private suspend fun initNewQuestionnaire() {
        val result = fetchQuestionnaireTypes.getQuestionnaires()
        when (result) {
            is ApiResult.Success -> {
                val types = result.data
                uiStateFlow.value = SelectType(
                    loadingQuestions = false,
                    questionnaireTypes = g0_2.k(types),
                    selectedType = null
                )
            }

            is ApiResult.Error -> {
                // On error the type list is empty and loadingQuestions is false, so nothing can be
                // selected.
                uiStateFlow.value = SelectType(
                    loadingQuestions = false,
                    questionnaireTypes = persistentSetOf(),
                    selectedType = null
                )
            }
        }
    }

    private suspend fun onTakeQuestionnaireClicked() {
        val state = uiStateFlow.value
        assert(state is SelectType)
        // This cast and the !! below require a SelectType state with a chosen type. Either one
        // throws otherwise.
        val selectedType = (state as SelectType).selectedType
        assert(selectedType != null)
        when (val result = fetchQuestionnaireOptions.getSampleQuestionnaire(selectedType!!)) {
            is ApiResult.Success -> {
                val questionnaire = result.data
                currentState = Questions(
                    questionnaire.name,
                    questionnaireMapper.toQuestions(questionnaire)
                )
                uiStateFlow.value = currentState!!
                // Tracking runs in its own coroutine, so the state update above does not wait for
                // it.
                viewModelScope.launch {
                    answerMapper.onTakeQuestionnaireClicked(questionnaire)
                }
                // performSave sends this name when it creates a new questionnaire. It stays ""
                // until a questionnaire has been taken.
                questionnaireName = questionnaire.name
            }
            is ApiResult.Error -> {
                currentState = null
                // On error the message becomes the title and there are no sections.
                uiStateFlow.value = Questions(
                    result.message,
                    persistentSetOf()
                )
            }
        }
    }

    private suspend fun onDeleteClicked() {
        val questions = uiStateFlow.value
        assert(questions is Questions)
        // When isEdit is false, no delete call is made; only the DeleteQuestionnaire event is
        // emitted.
        if (!(questions as Questions).isEdit) {
            uiStateFlow.value = Questions(
                title = "Delete questions.",
                questionSections = questions.questionSections,
                viewEvent = DeleteQuestionnaire()
            )
        } else {
            // If no id is stored, nothing happens. Otherwise the event is emitted after the delete
            // returns, whatever the result, and that result is passed to tracking.
            savedStateHandle.get<String>("questionnaireId")?.let { id ->
                viewModelScope.launch {
                    val deleteResult = fetchAnswerOptions.invoke(id)
                    uiStateFlow.value = questions.copy(viewEvent = DeleteQuestionnaire())
                    viewModelScope.launch {
                        answerMapper.onDeleteQuestionnaireClicked(
                            questionnaireTitle = questions.title,
                            deleteResult = deleteResult
                        )
                    }
                }
            }
        }
    }

    private suspend fun onShareClicked() {
        val questions = uiStateFlow.value
        assert(questions is Questions)
        viewModelScope.launch {
            answerMapper.onShareClicked(questions as Questions)
        }
        // The share response is built from the sections as they are at the moment of the click.
        uiStateFlow.value = (questions as Questions).copy(viewEvent = ShareQuestionnaire(
            shareResponse = fetchAnswerDetails(
                (questions as Questions).questionSections
            )
        ))
    }

    private suspend fun onSaveClicked() {
        performSave()
        // The event is emitted only after performSave returns. State is read again here, so
        // changes made during the save are kept.
        uiStateFlow.value = (uiStateFlow.value as Questions).copy(viewEvent = SaveQuestionnaire())
    }

    private suspend fun performSave() {
        val questions = uiStateFlow.value
        // Same rule as loadInitialData: a missing or blank id creates a questionnaire, and any
        // other value edits that id.
        val questionnaireId = savedStateHandle.get<String>("questionnaireId")
        check(questions is Questions)
        when {
            questionnaireId.isNullOrBlank() -> {
                createQuestionnaire.submit(
                    questionnaireName,
                    questionnaireMapper.toAnswers((questions as Questions).questionSections)
                )
            }
            else -> {
                updateQuestionnaire.edit(
                    questionnaireId,
                    questionnaireMapper.toAnswers((questions as Questions).questionSections)
                )
            }
        }
    }
}
