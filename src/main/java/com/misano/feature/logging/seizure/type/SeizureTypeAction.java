/*
 * Binds a callback to one item for a call with no arguments: invoke passes the stored item to
 * callback. Variant 0 passes it as is, and any other variant first casts it to SeizureTypeItem,
 * which throws if the item is a different non-null type.
 */
package com.misano.feature.logging.seizure.type;

import kotlin.Unit;

public final class SeizureTypeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final kotlin.jvm.functions.Function1 callback;

    public final SeizureTypeItem2 item;

    public SeizureTypeAction(kotlin.jvm.functions.Function1 callback, SeizureTypeItem2 item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((SeizureTypeItem) this.item);
                return Unit.INSTANCE;
        }
    }
}
