package com.misano.feature.signup;

public abstract class SignupLambdas {
    /**
     * A single instance, built once when the class loads and shared by every reader.
     */
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        SignupKoinFactories content = SignupKoinFactories.Instance;
        composableLambda = new androidx.compose.runtime.internal.a_2(-1526133068, content, false);
    }
}
