package com.misano.feature.ageverification.remediation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import functions.Action2;

import kotlin.Unit;

// Composable body that draws nothing; it only honours skipping.
public final class EmptyRemediationContent implements Action2 {
    /**
     * The class holds no state, so this one shared instance serves every call.
     */
    public static final EmptyRemediationContent INSTANCE = new EmptyRemediationContent();

    @Override
    public Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // x() is consulted only when the low two bits of changedFlags equal 2.
        if ((((Number) changedFlags).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.L();
            }
        }
        return Unit.INSTANCE;
    }
}
