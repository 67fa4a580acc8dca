/*
 * Creates, once at class load, a ComposableLambda with key -1526133068 that wraps the empty signup
 * content and is shared by every caller.
 */
package com.misano.feature.signup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignupLambdas {
    public static final ComposableLambda composableLambda;

    static {
        Object content = SignupKoinFactoriesKt.getEmptySignupContent();
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-1526133068, false, content);
    }
}
