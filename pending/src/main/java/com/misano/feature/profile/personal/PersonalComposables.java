/*
 * Holds two shared a_2 values with fixed keys: personalContent wraps
 * PersonalContentLambda.fillInstance, and personalIconContent wraps its iconInstance.
 */
package com.misano.feature.profile.personal;

public abstract class PersonalComposables {
    public static final androidx.compose.runtime.internal.a_2 personalContent = new androidx.compose.runtime.internal.a_2(1879360166, PersonalContentLambda.fillInstance, false);
    public static final androidx.compose.runtime.internal.a_2 personalIconContent = new androidx.compose.runtime.internal.a_2(413142753, PersonalContentLambda.iconInstance, false);
}
