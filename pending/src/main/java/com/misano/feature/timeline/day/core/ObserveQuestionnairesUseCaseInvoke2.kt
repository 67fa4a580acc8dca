/*
 * Turns a stored questionnaire response into a Questionnaire day item with a formatted completion
 * time, a localized title from its type and a count of completed questions. A response whose label
 * maps to no known type is dropped with a warning.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.misano.feature.timeline.day.Questionnaire
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType
import timber.log.Timber

private suspend fun ObserveQuestionnairesUseCase.observeQuestionnaireItem(response: QuestionnaireResponse): Questionnaire? {
    val type = QuestionnaireType.typeForId(response.questionnaireLabel)

    // An unknown label gives no display string, so the function returns null instead of building
    // an item.
    if (type == null) {
        Timber.w("Invalid questionnaire type found ${response.questionnaireLabel} ignoring")
        return null
    }

    return Questionnaire(
        logId = response.id,
        startTime = response.completedAt,
        time = dateFormatter.formatTime(response.completedAt),
        title = resources.getString(type.displayString),
        // counts the answered questions whose answers are all present
        completedQuestions = if (response.answers != null) {
            // For responses whose answers are [a, b], [] and [a, null], only the first counts,
            // giving "1"; when answers is null the count is "0" without looking at the responses.
            response.responses.count { it.answers.isNotEmpty() && it.answers.none { answer -> answer == null } }.toString()
        } else {
            "0"
        }
    )
}
