/*
 * Holds one composable lambda, built once when the class is initialised and shared by all users,
 * which renders WhoBottomSheetContent.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class WhoScreenComposables {
    public static final ComposableLambda contentLambda;

    static {
        Function2<Composer, Integer, Unit> instance = (composer, changed) -> {
            // Both the incoming composer and the change value are ignored in favour of a fixed
            // call with flags 0.
            WhoBottomSheetContentKt.WhoBottomSheetContent(composer, 0);
            return Unit.INSTANCE;
        };
        contentLambda = ComposableLambdaKt.composableLambdaInstance(1765618720, false, instance);
    }
}
