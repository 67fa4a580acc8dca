package com.misano.epsy.ui.fragment.main.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content that emits nothing, kept as one shared stateless instance. It only ever calls L() or
 * does nothing, then returns y.a.
 */
public final class EmptyContentLambda implements Function2<Object, Object, Object> {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
