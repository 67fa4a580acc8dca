/*
 * Holds one shared composable lambda, previewContent, built once at class load around
 * ActionButtonContent.placeholderContent.
 */
package com.misano.epsy.core.ui.designsystem.cards;

public abstract class CardComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl previewContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-98679402, ActionButtonContent.placeholderContent, false);
}
