/*
 * A zero-argument callback that turns a click into one fixed event on the captured onEvent
 * function, with kind choosing the event: 0 is back, 1 is delete and 2 is cancel. Each call sends
 * exactly one event and returns Unit.
 */
package com.misano.feature.settings.deleteaccount.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.misano.feature.settings.deleteaccount.ui.BackClickedEvent;
import com.misano.feature.settings.deleteaccount.ui.CancelClickedEvent;
import com.misano.feature.settings.deleteaccount.ui.DeleteClickedEvent;
import com.misano.feature.settings.deleteaccount.ui.HelpClickedEvent;

import kotlin.Unit;

public final class DeleteAccountEventCallback implements Function0 {
    public final int kind;
    public final Function1 onEvent;

    public DeleteAccountEventCallback(final Function1 onEvent, final int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Function1 onEvent = this.onEvent;
        switch (kind) {
            case 0: {
                onEvent.invoke(BackClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                onEvent.invoke(DeleteClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                onEvent.invoke(CancelClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            // Kind 3 and every value not matched above, negatives included, send HelpClickedEvent,
            // so an unexpected kind yields a help click rather than an error.
            default: {
                onEvent.invoke(HelpClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
