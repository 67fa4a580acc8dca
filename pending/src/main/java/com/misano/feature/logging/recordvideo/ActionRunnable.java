/*
 * Adapts a stored Kotlin callback to the single-method A_2 interface, so any caller of a()
 * triggers the callback, while the mode fixed at construction is kept alongside it.
 */
package com.misano.feature.logging.recordvideo;

import v2.A_2;

public final class ActionRunnable implements A_2 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Takes the callback first and the mode second, the reverse of the field order.
     */
    public ActionRunnable(kotlin.jvm.functions.Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void a() {
        // Whatever mode holds, the callback runs exactly once per call.
        switch (mode) {
            case 0:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
