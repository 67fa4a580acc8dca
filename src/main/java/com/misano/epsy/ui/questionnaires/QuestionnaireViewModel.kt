/*
 * Holds the questionnaire screen state in one state flow that starts as LOADING and is filled by
 * two coroutines launched on construction. One fetches the pre-appointment questionnaire once; the
 * other streams the user's completed responses. Each coroutine changes only its own field through
 * update, so their results merge whichever finishes first. Submit and delete pass to the
 * repository, then log an analytics event.
 */
package com.misano.epsy.ui.questionnaires

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class QuestionnaireViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Later updates copy this value, so a field not yet loaded keeps LOADING's value.
     */
    private val _questionnaireState = MutableStateFlow(QuestionnaireState.LOADING)
    /**
     * Exposed as a read-only Flow so only this class changes state.
     */
    val questionnaireState: Flow<QuestionnaireState> = _questionnaireState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val questionnaire = questionnaireRepository.getPreAppointmentQuestionnaire()
                _questionnaireState.update { state -> state.copy(preAppointmentQuestionnaire = questionnaire) }
            } catch (exception: Throwable) {
                // A failed fetch is only logged, leaving the questionnaire field unchanged.
                Timber.w(exception, "Failed to retrieve pre-appointment questionnaire")
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Blocking lookup on the IO dispatcher; collection starts only after it returns.
            val userId = userRepository.getUserBlocking().id
            // Collects until viewModelScope is cancelled; each emission replaces the whole list,
            // re-sorted.
            questionnaireRepository.getCompletedQuestionnaires(userId)
                .collect { questionnaires ->
                    _questionnaireState.update { state ->
                        state.copy(
                            // Most recently completed first
                            completedQuestionnaires = questionnaires.sortedWith { q1, q2 ->
                                q2.completedAt.toDate().compareTo(q1.completedAt.toDate())
                            }
                        )
                    }
                }
        }
    }

    fun submitQuestionnaire(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        // Uses viewModelScope's default main dispatcher; the event is logged only if
        // submitQuestionnaire returns without throwing.
        viewModelScope.launch {
            questionnaireRepository.submitQuestionnaire(completedQuestionnaire)
            AnalyticsController.instance.logEvent("questionnaire.completed", bundleOf("type" to "preappointment"))
        }
    }

    fun deleteQuestionnaireResponse(completedQuestionnaire: AppointmentQuestionnaireResponse) {
        viewModelScope.launch {
            questionnaireRepository.deleteQuestionnaire(completedQuestionnaire)
            AnalyticsController.instance.logEvent("questionnaire.deleted", bundleOf("type" to "preappointment"))
        }
    }
}
