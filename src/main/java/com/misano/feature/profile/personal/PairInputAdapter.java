package com.misano.feature.profile.personal;

import kotlin.Unit;

/**
 * Wraps two strings in one PhoneNumberChanged event, keeping the argument order.
 */
public final class PairInputAdapter implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;

    public PairInputAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        this.callback.invoke(new PhoneNumberChanged(str, str2));
        return Unit.INSTANCE;
    }
}
