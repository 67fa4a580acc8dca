/*
 * Wraps a set of text answer entries as one question answer that is compared by the set's
 * contents.
 */
package com.misano.feature.logging.questionnaire.ui;

/**
 * Represents a text answer.
 *
 * @property answerData Data of the text answer.
 */
public final class Text implements QuestionAnswer {
    public final kotlinx.collections.immutable.ImmutableSet<TextAnswerData> answerData;

    public Text(kotlinx.collections.immutable.ImmutableSet<TextAnswerData> answerData) {
        this.answerData = answerData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Text)) {
            return false;
        }
        Text text = (Text) obj;
        // Because of the instanceof check, a MultiSelect or SingleSelect never equals a Text,
        // whatever its set holds.
        return this.answerData.equals(text.answerData);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the set so that it stays consistent with equals.
        return this.answerData.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(answerData=" + this.answerData + ")";
    }
}
