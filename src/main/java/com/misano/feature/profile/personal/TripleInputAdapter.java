package com.misano.feature.profile.personal;

import kotlin.Unit;

/**
 * Packs three strings into one PasswordChanged event, keeping the argument order.
 */
public final class TripleInputAdapter implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1 callback;

    public TripleInputAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        this.callback.invoke(new PasswordChanged(str, str2, str3));
        return Unit.INSTANCE;
    }
}
