/*
 * Wraps the chosen answer as a single-select question answer. It is held in a set, and the set's
 * size is not checked here.
 */
package com.misano.feature.logging.questionnaire.ui;

/**
 * Represents a single-select answer.
 *
 * @property answerData Answer from the single select.
 */
public final class SingleSelect implements QuestionAnswer {
    public final kotlinx.collections.immutable.ImmutableSet<AnswerData> answerData;

    public SingleSelect(kotlinx.collections.immutable.ImmutableSet<AnswerData> answerData) {
        this.answerData = answerData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleSelect)) {
            return false;
        }
        SingleSelect singleSelect = (SingleSelect) obj;
        // Equal when both sets hold the same elements. Two empty sets are equal to each other.
        return this.answerData.equals(singleSelect.answerData);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the set, matching equals.
        return this.answerData.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleSelect(answerData=" + this.answerData + ")";
    }
}
