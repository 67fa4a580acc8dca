/*
 * Navigation directions for action_show_timeline_from_home, with one optional initialDate string.
 * getArguments copies it into a Bundle, or writes null when it is unset. equals compares presence
 * and then the value, and hashCode and toString use the getter.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public final class ShowTimelineFromHomeActionArgs implements NavDirections {

    /**
     * Callers set the date by putting a String under "initialDate"; any other type there makes the
     * casts in the getter and in getArguments throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public String getInitialDate() {
        return (String) arguments.get("initialDate");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("initialDate")) {
            String initialDate = (String) arguments.get("initialDate");
            __result.putString("initialDate", initialDate);
        } else {
            // Writing an explicit null means the bundle holds the key whether or not a date was
            // set.
            __result.putString("initialDate", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_timeline_from_home;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowTimelineFromHomeActionArgs that = (ShowTimelineFromHomeActionArgs) object;
        // An unset date and a date set to null are unequal here, although both hash to 961 plus
        // the action id.
        if (arguments.containsKey("initialDate") != that.arguments.containsKey("initialDate")) {
            return false;
        }
        if (getInitialDate() != null ? !getInitialDate().equals(that.getInitialDate()) : that.getInitialDate() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((31 + (getInitialDate() != null ? getInitialDate().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionShowTimelineFromHome(actionId=" + getActionId() + "){"
                + "initialDate=" + getInitialDate()
                + "}";
    }
}
