/*
 * Submits a completed questionnaire for the current user. submit builds a response object from the
 * type string and answers, sends it through the repository, records an analytics event, and
 * returns the response id on success. All of this runs on the IO dispatcher.
 */
package com.misano.feature.logging.questionnaire.core

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import com.amplifyframework.datastore.generated.model.QuestionnaireAnswer
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * The user id comes from userRepository and is null when no user is set. The completion time comes
 * from timeProvider.
 */
class SubmitQuestionnaireUseCase(
    val questionnaireRepository: QuestionnaireRepository,
    private val userRepository: UserRepository,
    private val timeProvider: TimeFormatter,
    private val analytics: AnalyticsTracker,
    scopeMarker: ScopeMarker
) {
    /**
     * Builds one response stamped with the current time and the current user's id, submits it, and
     * returns the repository's result mapped to the response's id; failures still reach the caller.
     */
    suspend fun submit(
        questionnaireType: String,
        questionnaireAnswers: ArrayList<QuestionnaireAnswer>
    ): Result<String> {
        // The builder, the repository call and the tracking all run on IO. The block's last value
        // is the Result returned.
        return withContext(Dispatchers.IO) {
            // The answers field stays empty. The given answers go into responses instead, and the
            // type string becomes the label.
            val submission = QuestionnaireResponse.builder()
                .completedAt(
                    timeProvider
                        .now()
                        .toTemporalDateTime()
                )
                .userId(userRepository.user?.id)
                .answers(emptyList())
                .responses(questionnaireAnswers)
                .questionnaireLabel(questionnaireType)
                .build()

            val result = questionnaireRepository.submitQuestionnaire(submission)

            // Tracked whether or not the submission succeeded
            analytics.track(FlowAnalyticsEvent().apply { eventName = "log_questionnaire.submitted" })

            // Result.map keeps a failure as it is. On success, it swaps the repository's value for
            // the id the builder gave the submission.
            result.map { submission.id }
        }
    }
}
