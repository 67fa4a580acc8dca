package com.misano.feature.loggingfan.ui.component;

public abstract class LoggingFanComposableSingletons {
    /**
     * One shared wrapper around the stateless INSTANCE, built once when the class loads.
     */
    public static final androidx.compose.runtime.internal.a_2 helpTextComposable = new androidx.compose.runtime.internal.a_2(447709244, LoggingButtonHelpTextLambda.INSTANCE, false);
}
