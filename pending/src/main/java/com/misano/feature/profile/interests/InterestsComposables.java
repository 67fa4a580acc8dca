/*
 * Holds interestsTitle, one shared a_2 built from InterestsTitleLambda.instance and a fixed key.
 */
package com.misano.feature.profile.interests;

public abstract class InterestsComposables {
    public static final androidx.compose.runtime.internal.a_2 interestsTitle = new androidx.compose.runtime.internal.a_2(310275531, InterestsTitleLambda.instance, false);
}
