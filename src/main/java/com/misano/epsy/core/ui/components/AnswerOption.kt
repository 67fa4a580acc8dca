package com.misano.epsy.core.ui.components

/**
 * The direction a report card shows for the last 30 days against the previous 30: fewer, the same
 * or more entries.
 */
sealed class AnswerOption : Mood() {
    data object Less : AnswerOption()
    data object Equal : AnswerOption()
    data object Greater : AnswerOption()
}
