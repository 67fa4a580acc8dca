package com.misano.epsy.ui.activity.unrestricted;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dynamic link flow's close block: when the flow closes there is nothing to release, so each
 * call returns Unit.
 */
public final class DynamicLinkFlowProvider implements Function0<Unit> {

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
