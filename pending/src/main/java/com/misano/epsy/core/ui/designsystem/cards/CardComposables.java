/*
 * Holds two shared composable lambdas built at class load: DefaultContent wraps
 * ActionButtonContent.arrowContent, and FallbackContent wraps CardIconContent.Instance, which
 * draws the card icon.
 */
package com.misano.epsy.core.ui.designsystem.cards;

public abstract class CardComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DefaultContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1774299178, ActionButtonContent.arrowContent, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FallbackContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-689726190, CardIconContent.Instance, false);
}
