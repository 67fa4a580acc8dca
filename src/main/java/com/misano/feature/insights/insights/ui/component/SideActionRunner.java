/*
 * Wraps a two-argument callback as a no-argument action: invoking it calls the callback with two
 * nulls and returns Unit. Every kind value leads to that same call.
 */
package com.misano.feature.insights.insights.ui.component;

import kotlin.Unit;

public final class SideActionRunner implements kotlin.jvm.functions.Function0 {
    public SideActionRunner(kotlin.jvm.functions.Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                callback.invoke(null, null);
                break;
            default:
                callback.invoke(null, null);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;
}
