/*
 * Converts stored questionnaire models into the UI's question sections and back again. toQuestions
 * builds one section per question, choosing the section type from the question's type string and
 * marking an option selected when the matching response lists its id. toAnswers reverses this,
 * turning each section's current state into a QuestionnaireAnswer keyed by the section id. Both
 * methods throw for any type they do not handle.
 */
package app.questionnaire.mapping

import resources.ResourceProvider
import com.amplifyframework.datastore.generated.model.Questionnaire
import com.amplifyframework.datastore.generated.model.QuestionnaireAnswer
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.misano.feature.logging.questionnaire.ui.AnswerData
import com.misano.feature.logging.questionnaire.ui.MultiSelect
import com.misano.feature.logging.questionnaire.ui.QuestionSection
import com.misano.feature.logging.questionnaire.ui.SingleSelect
import com.misano.feature.logging.questionnaire.ui.Text
import com.misano.feature.logging.questionnaire.ui.TextAnswerData
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet

class QuestionnaireMapper(val resourceProvider: ResourceProvider) {

        /**
         * Answers come out in the iteration order of questionSections, one per section. Text and
         * single-choice answers are always wrapped in a one-element list, even when that element
         * is null.
         */
        fun toAnswers(questionSections: ImmutableSet<QuestionSection>): ArrayList<QuestionnaireAnswer> {

            val answers = arrayListOf<QuestionnaireAnswer>()

            questionSections.forEach {

                // For Text only the first entry's text counts. SingleSelect keeps the first
                // selected option's id, so with options a (unselected), b and c (both selected) it
                // gives [b], while MultiSelect would give [b, c]. Any other answer type throws
                // IllegalStateException.
                val answer = when (val answer = it.answer) {

                    is Text -> QuestionnaireAnswer
                        .builder()
                        .questionId(it.id)
                        .answers(listOf(answer.answerData.firstOrNull()?.text))

                    is SingleSelect -> QuestionnaireAnswer
                        .builder()
                        .questionId(it.id)
                        .answers(listOf(answer.answerData.firstOrNull { answerData -> answerData.selected }?.id))

                    is MultiSelect -> QuestionnaireAnswer
                        .builder()
                        .questionId(it.id)
                        .answers(answer.answerData.filter { data -> data.selected }.map { data -> data.id })

                    else -> error("Unexpected answer type - $answer")
                }.build()

                answers += answer
            }

            return answers
        }

        /**
         * Each question's answer is the first response entry whose questionId matches. With a null
         * response or no matching entry, no option is selected. For example, options x, y and z
         * with stored answers [y] mark only y as selected.
         */
        fun toQuestions(
            questionnaire: Questionnaire,
            response: QuestionnaireResponse?
        ): ImmutableSet<QuestionSection> =
            questionnaire.questions.map { question ->

                val answer = response?.responses?.firstOrNull { question.id == it.questionId }

                QuestionSection(
                    question.id,
                    question.title,
                    when (question.questionType) {

                        "SingleChoice" -> SingleSelect(
                            (
                                question
                                    .options
                                    .map {

                                        // Selection means the option id appears in the stored
                                        // answers, so stored ids that match no option are ignored
                                        // and several options can end up selected.
                                        AnswerData(
                                            it.id,
                                            it.label,
                                            answer?.answers?.contains(it.id) ?: false
                                        )
                                    }
                            ).toImmutableSet()
                        )

                        "MultipleChoice" -> MultiSelect(
                            (
                                question
                                    .options
                                    .map {

                                        AnswerData(
                                            it.id,
                                            it.label,
                                            answer?.answers?.contains(it.id) ?: false
                                        )
                                    }
                            ).toImmutableSet()
                        )

                        "Text" -> Text(
                            (
                                question.options.map {
                                    // Every option of a text question receives the same value: the
                                    // first stored answer string, or empty text when there is
                                    // none.
                                    TextAnswerData(
                                        it.id,
                                        it.label,
                                        answer?.answers?.firstOrNull() ?: ""
                                    )
                                }
                            ).toImmutableSet()
                        )

                        else -> error("Unexpected question type provided - ${question.questionType}")
                    }
                )
            }.toImmutableSet()
}
