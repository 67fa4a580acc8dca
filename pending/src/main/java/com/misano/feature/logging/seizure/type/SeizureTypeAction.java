package com.misano.feature.logging.seizure.type;

import kotlin.Unit;

public final class SeizureTypeAction implements Va.a_2 {
    public final int variant;

    public final Va.k_2 callback;

    public final SeizureTypeItem2 item;

    public SeizureTypeAction(Va.k_2 callback, SeizureTypeItem2 item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes the item unchanged. Any other variant needs the item to be a
        // SeizureTypeItem, or the cast throws ClassCastException.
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
