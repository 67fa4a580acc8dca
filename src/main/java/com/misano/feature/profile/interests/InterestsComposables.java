package com.misano.feature.profile.interests;

/**
 * Wraps the title body once, so every caller reuses the same object.
 */
public abstract class InterestsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl interestsTitle = new androidx.compose.runtime.internal.ComposableLambdaImpl(310275531, false, InterestsTitleLambda.instance);
}
