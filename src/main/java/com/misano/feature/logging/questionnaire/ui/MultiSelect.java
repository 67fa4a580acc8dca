/*
 * Wraps a set of selected answers as one multi-select question answer that is compared by value.
 */
package com.misano.feature.logging.questionnaire.ui;

/**
 * Represents a multi-select answer.
 *
 * @property answerData Data of the selected answers.
 */
public final class MultiSelect implements QuestionAnswer {
    public final kotlinx.collections.immutable.ImmutableSet<AnswerData> answerData;

    public MultiSelect(kotlinx.collections.immutable.ImmutableSet<AnswerData> answerData) {
        this.answerData = answerData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSelect)) {
            return false;
        }
        MultiSelect multiSelect = (MultiSelect) obj;
        // Equality and hashing are delegated to the set. Two answers match when they hold the same
        // elements, in any order.
        return this.answerData.equals(multiSelect.answerData);
    }

    @Override
    public final int hashCode() {
        return this.answerData.hashCode();
    }

    @Override
    public final String toString() {
        // The set's own toString supplies the listed elements inside the parentheses.
        return "MultiSelect(answerData=" + this.answerData + ")";
    }
}
