/*
 * Exposes one shared a_2, built once at class initialization from
 * HomeComposableLambdas.homeFirstBlock; the static block then makes one more constructor call.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.internal.a_2;

public abstract class HomeComposableSingletons {

    public static final a_2 firstLambda = new a_2(332019653, HomeComposableLambdas.homeFirstBlock, false);

    static {
        // Built but not kept.
        new a_2(-1544217660, HomeExtraComposableLambdas.homeSecondBlock, false);
    }
}
