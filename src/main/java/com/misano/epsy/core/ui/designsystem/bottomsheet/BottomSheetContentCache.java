/*
 * Keeps one shared ComposableLambdaImpl that wraps EmptyContent, created once when the class is
 * loaded.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet;

public abstract class BottomSheetContentCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1163424745, false, EmptyContent.INSTANCE);
}
