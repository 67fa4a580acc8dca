package com.misano.epsy.ui.fragment.main.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content that emits nothing, kept as one shared stateless instance. It only ever skips to the
 * group's end or does nothing, then returns Unit.
 */
public final class EmptyContentLambda implements Function2<Object, Object, Object> {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changed) {
        Composer composer = (Composer) composerArgument;
        if ((((Number) changed).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
