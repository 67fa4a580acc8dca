/*
 * Holds one shared composable-lambda wrapper around LoggingButtonHelpTextLambda.INSTANCE, built
 * once when the class is initialized.
 */
package com.misano.feature.loggingfan.ui.component;

public abstract class LoggingFanComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl helpTextComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(447709244, false, LoggingButtonHelpTextLambda.INSTANCE);
}
