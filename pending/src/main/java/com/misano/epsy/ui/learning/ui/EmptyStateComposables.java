/*
 * Holds one static composable lambda that wraps EmptyStateContent.INSTANCE and is built once, when
 * the class initialises.
 */
package com.misano.epsy.ui.learning.ui;

public abstract class EmptyStateComposables {
    public static final androidx.compose.runtime.internal.a_2 emptyStateLambda;

    static {
        EmptyStateContent content = EmptyStateContent.INSTANCE;
        emptyStateLambda = new androidx.compose.runtime.internal.a_2(1985322951, content, false);
    }
}
