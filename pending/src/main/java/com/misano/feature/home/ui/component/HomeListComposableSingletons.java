/*
 * Exposes one shared a_2 built at class initialization from homeListFirstBlock. The static block
 * then runs three more a_2 constructor calls with the second, third and fourth homeList blocks, in
 * that order.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.internal.a_2;

public abstract class HomeListComposableSingletons {

    public static final a_2 firstLambda = new a_2(-1921907799, HomeComposableLambdas.homeListFirstBlock, false);

    static {
        // Built but not kept.
        new a_2(-1328364187, HomeExtraComposableLambdas.homeListSecondBlock, false);
        new a_2(-428840147, HomeExtraComposableLambdas.homeListThirdBlock, false);
        new a_2(-1089371308, HomeExtraComposableLambdas.homeListFourthBlock, false);
    }
}
