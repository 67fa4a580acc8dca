/*
 * A navigation action with one optional string argument, questionnaireId, stored in a public map.
 * getArguments puts it into a Bundle, and equals and hashCode use that value together with the
 * action id.
 */
package com.misano.epsy;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class QuestionnaireSplfDirections implements NavDirections {
    /**
     * Only the questionnaireId key is read. It must hold a String or null, or the getter and
     * getArguments throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // Even when it is absent from the map, the key is written to the Bundle with null.
        if (hashMap.containsKey("questionnaireId")) {
            bundle.putString("questionnaireId", (String) hashMap.get("questionnaireId"));
        } else {
            bundle.putString("questionnaireId", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same id appears in hashCode and toString, so update all three together.
        return R.id.action_questionnaireSplf;
    }

    public final String getQuestionnaireId() {
        return (String) this.arguments.get("questionnaireId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || QuestionnaireSplfDirections.class != obj.getClass()) {
            return false;
        }
        QuestionnaireSplfDirections questionnaireSplfDirections = (QuestionnaireSplfDirections) obj;
        // A key set to null and a missing key are not equal here, although they produce the same
        // Bundle and the same hash.
        if (this.arguments.containsKey("questionnaireId") != questionnaireSplfDirections.arguments.containsKey("questionnaireId")) {
            return false;
        }
        if (getQuestionnaireId() != null) {
            if (!getQuestionnaireId().equals(questionnaireSplfDirections.getQuestionnaireId())) {
                return false;
            }
        } else if (questionnaireSplfDirections.getQuestionnaireId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With questionnaireId "a" (hash 97) the result is (31 + 97) * 31 + id = 3968 + id; with
        // null it is 961 + id.
        return (31 + (getQuestionnaireId() != null ? getQuestionnaireId().hashCode() : 0)) * 31 + R.id.action_questionnaireSplf;
    }

    @Override
    public final String toString() {
        return "ActionQuestionnaireSplf(actionId=2131361941){questionnaireId=" + getQuestionnaireId() + "}";
    }
}
