/*
 * Navigation arguments for the learning article screen, read from a Bundle into a map under
 * "article_id" and "origin_location". fromBundle always stores both keys, with "-1" and null as
 * defaults. equals, hashCode and toString all go through the two getters.
 */
package com.misano.epsy.ui.fragment.main.content;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class LearningArticleArgs implements NavArgs {

    /**
     * Raw HashMap keyed by the two argument names; the getters cast its values to String.
     */
    public final HashMap args = new HashMap();

    public static LearningArticleArgs fromBundle(Bundle bundle) {
        LearningArticleArgs learningArticleArgs = new LearningArticleArgs();
        // Sets the bundle's class loader to this class's loader before any value is read from it.
        bundle.setClassLoader(LearningArticleArgs.class.getClassLoader());
        if (bundle.containsKey("article_id")) {
            learningArticleArgs.args.put("article_id", bundle.getString("article_id"));
        } else {
            // A missing article id becomes the string "-1", never null; a key present with a null
            // value still gives null.
            learningArticleArgs.args.put("article_id", "-1");
        }
        if (bundle.containsKey("origin_location")) {
            learningArticleArgs.args.put("origin_location", bundle.getString("origin_location"));
        } else {
            // The origin key is stored even when absent, so containsKey is true after fromBundle.
            learningArticleArgs.args.put("origin_location", null);
        }
        return learningArticleArgs;
    }

    public final String getArticleId() {
        return (String) this.args.get("article_id");
    }

    public final String getOriginLocation() {
        return (String) this.args.get("origin_location");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LearningArticleArgs learningArticleArgs = (LearningArticleArgs) obj;
        // Two args are equal only if each key is present in both or absent in both and the values
        // match, with null equal to null.
        if (this.args.containsKey("article_id") != learningArticleArgs.args.containsKey("article_id")) {
            return false;
        }
        if (getArticleId() == null ? learningArticleArgs.getArticleId() != null : !getArticleId().equals(learningArticleArgs.getArticleId())) {
            return false;
        }
        if (this.args.containsKey("origin_location") != learningArticleArgs.args.containsKey("origin_location")) {
            return false;
        }
        if (getOriginLocation() == null ? learningArticleArgs.getOriginLocation() == null : getOriginLocation().equals(learningArticleArgs.getOriginLocation())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes as (idHash + 31) * 31 + originHash, with null as 0; both null gives 31 * 31 =
        // 961.
        return (((getArticleId() != null ? getArticleId().hashCode() : 0) + 31) * 31) + (getOriginLocation() != null ? getOriginLocation().hashCode() : 0);
    }

    public final String toString() {
        return "LearningArticleFragmentArgs{articleId=" + getArticleId() + ", originLocation=" + getOriginLocation() + "}";
    }
}
