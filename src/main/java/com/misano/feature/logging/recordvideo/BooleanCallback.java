/*
 * Turns a boolean result into an optional launch. On true it launches the captured launcher with
 * Unit as input, and on false it does nothing.
 */
package com.misano.feature.logging.recordvideo;

import kotlin.Unit;

public final class BooleanCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses a branch, but mode 0 and every other mode behave alike.
     */
    public final int mode;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public BooleanCallback(androidx.activity.compose.ManagedActivityResultLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        // Throws if value is not a Boolean.
        boolean booleanValue = ((Boolean) value).booleanValue();
        // Both branches launch only when the value is true, and both return Unit whether or not a
        // launch happened.
        switch (mode) {
            case 0:
                Unit unit = Unit.INSTANCE;
                if (booleanValue) {
                    launcher.launch(unit);
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                if (booleanValue) {
                    launcher.launch(unit2);
                }
                return unit2;
        }
    }
}
