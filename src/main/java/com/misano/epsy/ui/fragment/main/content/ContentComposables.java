/*
 * Holds emptyContent, one composable lambda built once in the static initializer from
 * EmptyContentLambda.INSTANCE under key -1986560108; LearningComposeContent passes it to G_2.b.
 */
package com.misano.epsy.ui.fragment.main.content;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentComposables {

    public static final ComposableLambda emptyContent;

    static {
        EmptyContentLambda emptyContentLambda = EmptyContentLambda.INSTANCE;
        emptyContent = ComposableLambdaKt.composableLambdaInstance(-1986560108, false, emptyContentLambda);
    }
}
