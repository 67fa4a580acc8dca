package com.misano.feature.profile.personal;

/**
 * Each body is wrapped once here, so every caller shares the same object.
 */
public abstract class PersonalComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl personalContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1879360166, false, PersonalContentLambda.fillInstance);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl personalIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(413142753, false, PersonalContentLambda.iconInstance);
}
