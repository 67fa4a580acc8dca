/*
 * Navigation directions for the action_show_article_from_home action, holding optional article_id
 * and origin_location strings in a map. getArguments copies the set keys into a Bundle, writing
 * "-1" for a missing article id and null for a missing origin. equals compares key presence and
 * then values, and hashCode and toString are built on the getters.
 */
package com.misano.epsy.ui.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;

import java.util.HashMap;

public final class ShowArticleFromHomeActionArgs implements NavDirections {

    /**
     * Callers put entries directly under "article_id" and "origin_location", and every method here
     * ignores any other key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public String getArticleId() {
        // An unset id reads as null here but goes into the bundle as "-1", so the getter and the
        // bundle disagree in that case.
        return (String) arguments.get("article_id");
    }

    @SuppressWarnings("unchecked")
    public String getOriginLocation() {
        return (String) arguments.get("origin_location");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("article_id")) {
            String articleId = (String) arguments.get("article_id");
            __result.putString("article_id", articleId);
        } else {
            __result.putString("article_id", "-1");
        }
        if (arguments.containsKey("origin_location")) {
            String originLocation = (String) arguments.get("origin_location");
            __result.putString("origin_location", originLocation);
        } else {
            __result.putString("origin_location", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_article_from_home;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowArticleFromHomeActionArgs that = (ShowArticleFromHomeActionArgs) object;
        // Checking presence first keeps an unset key apart from a key set to null, which the
        // getters cannot tell apart.
        if (arguments.containsKey("article_id") != that.arguments.containsKey("article_id")) {
            return false;
        }
        if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
            return false;
        }
        if (arguments.containsKey("origin_location") != that.arguments.containsKey("origin_location")) {
            return false;
        }
        if (getOriginLocation() != null ? !getOriginLocation().equals(that.getOriginLocation()) : that.getOriginLocation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
        // With article_id "a" (hash 97) and no origin, result is 31 + 97 = 128, then (3968 + 0) *
        // 31 = 123008, plus the action id.
        return ((31 * result + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionShowArticleFromHome(actionId=" + getActionId() + "){"
                + "articleId=" + getArticleId()
                + ", originLocation=" + getOriginLocation()
                + "}";
    }
}
