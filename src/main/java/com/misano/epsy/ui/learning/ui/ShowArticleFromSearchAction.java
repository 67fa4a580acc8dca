/*
 * Navigation directions for the show-article-from-search action. They carry an optional article id
 * and origin location in a string-keyed map and turn them into a Bundle on request. Equality
 * follows both the stored values and whether each key is present.
 */
package com.misano.epsy.ui.learning.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.misano.epsy.R;
import java.util.HashMap;

public final class ShowArticleFromSearchAction implements NavDirections {
    /**
     * Starts empty and has no setter in this class, so until something fills it both getters
     * return null.
     */
    public final HashMap arguments = new HashMap<>();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        // A missing article_id is written to the bundle as "-1". A missing origin_location is
        // written as an explicit null, so that key is still present in the Bundle.
        if (arguments.containsKey("article_id")) {
            bundle.putString("article_id", (String) arguments.get("article_id"));
        } else {
            bundle.putString("article_id", "-1");
        }
        if (arguments.containsKey("origin_location")) {
            bundle.putString("origin_location", (String) arguments.get("origin_location"));
        } else {
            bundle.putString("origin_location", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_showArticleFromSearch;
    }

    public final String getArticleId() {
        return (String) arguments.get("article_id");
    }

    public final String getOriginLocation() {
        return (String) arguments.get("origin_location");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class type = o.getClass();
            if (ShowArticleFromSearchAction.class == type) {
                ShowArticleFromSearchAction other = (ShowArticleFromSearchAction) o;
                HashMap arguments = this.arguments;
                boolean containsKey = arguments.containsKey("article_id");
                HashMap otherArguments = other.arguments;
                // Key presence is compared separately from the value, so a key mapped to null is
                // not equal to a missing key, even though both getters then return null.
                if (containsKey != otherArguments.containsKey("article_id")) {
                    return false;
                }
                if (getArticleId() != null ? !getArticleId().equals(other.getArticleId()) : other.getArticleId() != null) {
                    return false;
                }
                if (arguments.containsKey("origin_location") != otherArguments.containsKey("origin_location")) {
                    return false;
                }
                if (getOriginLocation() != null ? !getOriginLocation().equals(other.getOriginLocation()) : other.getOriginLocation() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both values null, the hash is ((0 + 31) * 31 + 0) * 31 + actionId, which is 29791
        // plus the action id. Key presence does not enter the hash, which still agrees with equals
        // because equal objects have equal values.
        return ((((getArticleId() != null ? getArticleId().hashCode() : 0) + 31) * 31) + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0)) * 31 + R.id.action_showArticleFromSearch;
    }

    @Override
    public final String toString() {
        // Built from the getters, so absent keys print as null rather than the "-1" default used
        // in getArguments.
        return "ActionShowArticleFromSearch(actionId=2131361957){articleId=" + getArticleId() + ", originLocation=" + getOriginLocation() + "}";
    }
}
