package com.misano.feature.ageverification.remediation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable body that draws nothing; it only honours skipping.
public final class EmptyRemediationContent implements Function2<Object, Object, Object> {
    /**
     * The class holds no state, so this one shared instance serves every call.
     */
    public static final EmptyRemediationContent INSTANCE = new EmptyRemediationContent();

    @Override
    public Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // getSkipping() is consulted only when the low two bits of changedFlags equal 2.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
