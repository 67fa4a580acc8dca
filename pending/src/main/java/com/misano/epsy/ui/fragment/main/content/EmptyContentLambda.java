package com.misano.epsy.ui.fragment.main.content;

import functions.Action2;

import kotlin.y;

/**
 * Content that emits nothing, kept as one shared stateless instance. It only ever calls L() or
 * does nothing, then returns y.a.
 */
public final class EmptyContentLambda implements Action2 {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override // functions.Action2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
            if (composerImpl.x()) {
                composerImpl.L();
            }
        }
        return y.a;
    }
}
