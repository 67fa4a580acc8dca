/*
 * Adapts one-argument callbacks to typed UI events: each EventMapper wraps a delegate Action1 and
 * a fixed caseIndex, and invoke casts the incoming argument to the type that case expects before
 * forwarding it to the delegate, usually wrapped in an event object. Callers build one instance
 * per use site with the delegate and index, then call invoke with the argument. Most cases return
 * Unit, while case 4 returns a formatted string and case 5 returns the object built by c_2.
 */
package app.logging.ui

/**
 * caseIndex picks the branch in invoke and never changes after construction; any value outside 0
 * to 28 falls to the final branch, so each index must match the argument type its branch casts to.
 */
class EventMapper(@JvmField val delegate: functions.Action1, @JvmField val caseIndex: Int) : functions.Action1 {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 with as, so an argument of the wrong type throws before the
        // delegate runs; branches that cast to a nullable type accept null, while the others throw
        // on null.
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 wrap the same AnswerData in different events, so the index alone
                // decides whether the answer is reported as multiple or single choice.
                val it = p1 as com.misano.feature.logging.questionnaire.ui.AnswerData
                delegate.invoke(
                    com.misano.feature.logging.questionnaire.ui.MultipleChoiceAnswerSelected(
                        it
                    )
                )
            }

            1 -> {
                val it = p1 as com.misano.feature.logging.questionnaire.ui.AnswerData
                delegate.invoke(
                    com.misano.feature.logging.questionnaire.ui.SingleChoiceAnswerSelected(
                        it
                    )
                )
            }

            2 -> {
                // The Boolean is cast but not used: the delegate receives TERMS whether the flag
                // is true or false.
                val it = p1 as Boolean
                delegate.invoke(com.misano.feature.signup.ui.DobTermsAndConditionsOptions.TERMS)
            }

            3 -> {
                // As in case 2, the flag is ignored and MARKETING is sent every time.
                val it = p1 as Boolean
                delegate.invoke(com.misano.feature.signup.ui.DobTermsAndConditionsOptions.MARKETING)
            }

            4 -> {
                // Formats one map entry as key=value by calling the delegate twice, first on the
                // key and then on the value, and each result must be a String or null. If the
                // delegate renders the key as a and the value as 1, the result is a=1; a null
                // result appears as the text null.
                val it = p1 as Map.Entry<*, *>
                val key = it.key as encoding.EncodableValue?
                val value = it.value as encoding.EncodableValue?
                return "${delegate.invoke(key) as String?}=${delegate.invoke(value) as String?}"
            }

            5 -> {
                // The argument is only checked to be a DisposableEffectScope; the delegate is
                // called with false right away, and the caller receives the object c_2 builds from
                // the same delegate and 18.
                p1 as androidx.compose.runtime.DisposableEffectScope
                delegate.invoke(false)
                return androidx.activity.compose.c_2(delegate, 18)
            }

            6 -> {
                val it = p1 as com.misano.feature.home.core.MedToday
                delegate.invoke(
                    com.misano.feature.home.ui.LogMedAction(
                        it
                    )
                )
            }

            7 -> {
                val it = p1 as com.misano.feature.home.hometasks.ui.HomeTasksUiState
                delegate.invoke(
                    com.misano.feature.home.ui.TaskAction(
                        it
                    )
                )
            }

            8 -> {
                val it = p1 as String
                delegate.invoke(
                    com.misano.feature.home.ui.BookmarkArticle(
                        it
                    )
                )
            }

            // Cases 9 to 12 pass the cast argument straight to the delegate without wrapping it in
            // an event; the first three accept null, while case 12 requires a non-null String.
            9 -> {
                val it = p1 as com.misano.epsy.core.ui.designsystem.charts.DateRange?
                delegate.invoke(it)
            }

            10 -> {
                val it = p1 as com.misano.feature.insights.insights.core.SeizureDetailCardType?
                delegate.invoke(it)
            }

            11 -> {
                val it = p1 as com.amplifyframework.datastore.generated.model.SideEffectCauseEnum?
                delegate.invoke(it)
            }

            12 -> {
                val it = p1 as String
                delegate.invoke(it)
            }

            13 -> {
                val it = p1 as Long
                delegate.invoke(
                    com.misano.feature.logging.appointment.ui.DateChangedEvent(
                        it
                    )
                )
            }

            14 -> {
                val it = p1 as Boolean
                delegate.invoke(
                    com.misano.feature.logging.appointment.ui.ReminderChangedEvent(
                        it
                    )
                )
            }

            15 -> {
                val it = p1 as com.misano.feature.logging.appointment.ui.AppointmentFor
                delegate.invoke(
                    com.misano.feature.logging.appointment.ui.AppointmentForChanged(
                        it
                    )
                )
            }

            16 -> {
                val it = p1 as String
                delegate.invoke(
                    com.misano.feature.logging.appointment.ui.TypeChanged(
                        it
                    )
                )
            }

            17 -> {
                val it = p1 as String
                delegate.invoke(
                    com.misano.feature.logging.appointment.ui.WhoChanged(
                        it
                    )
                )
            }

            18 -> {
                val it = p1 as Boolean
                delegate.invoke(
                    com.misano.feature.logging.aura.RescueMedsEnabledChangedEvent(
                        it
                    )
                )
            }

            19 -> {
                val it = p1 as Long
                delegate.invoke(
                    com.misano.feature.logging.aura.AuraDateChangedEvent(
                        it
                    )
                )
            }

            20 -> {
                // The duration is nullable, so null passes through into DurationChanged.
                val it = p1 as Int?
                delegate.invoke(
                    com.misano.feature.logging.aura.DurationChanged(
                        it
                    )
                )
            }

            21 -> {
                val it = p1 as String
                delegate.invoke(
                    com.misano.feature.logging.aura.RescueMedsNameChanged(
                        it
                    )
                )
            }

            22 -> {
                val it = p1 as String
                // Regex.matches requires the whole string to fit numberPattern, not just part of
                // it; text that does not fit is dropped silently and no event reaches the
                // delegate.
                if (com.misano.library.datasource.medication.QuantityParser.numberPattern.matches(
                        it
                    )
                ) {
                    delegate.invoke(
                        com.misano.feature.logging.aura.RescueMedsDosageChanged(
                            it
                        )
                    )
                }
            }

            23 -> {
                val it = p1 as Long
                delegate.invoke(
                    com.misano.feature.logging.journal.JournalUpdateDate(
                        it
                    )
                )
            }

            24 -> {
                val it = p1 as com.amplifyframework.datastore.generated.model.JournalMoodEnum
                delegate.invoke(
                    com.misano.feature.logging.journal.MoodClicked(
                        it
                    )
                )
            }

            25 -> {
                val it = p1 as com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
                delegate.invoke(
                    com.misano.feature.logging.journal.ReasonClicked(
                        it
                    )
                )
            }

            26 -> {
                val it = p1 as Boolean
                delegate.invoke(
                    com.misano.feature.logging.medication.view.MedicationTakenChanged(
                        it
                    )
                )
            }

            27 -> {
                val it = p1 as Long
                delegate.invoke(
                    com.misano.feature.logging.medication.view.DateChanged(
                        it
                    )
                )
            }

            28 -> {
                val it = p1 as com.misano.library.datasource.questionnaire.domain.QuestionnaireType
                delegate.invoke(
                    com.misano.feature.logging.questionnaire.ui.TypeSelected(
                        it
                    )
                )
            }

            else -> {
                // Every index not listed above, including negative values and values past 28,
                // lands here and expects a Long; this DateChanged is the side-effect class, not
                // the medication one used in case 27.
                val it = p1 as Long
                delegate.invoke(
                    com.misano.feature.logging.sideeffect.DateChanged(
                        it
                    )
                )
            }
        }
        // Every branch except 4 and 5 ends here, including case 22 when the text is rejected, so
        // the delegate's own return value is discarded and Unit is returned.
        return Unit
    }
}
