/*
 * Turns a two-argument call into one PhoneNumberChanged event for the stored callback, casting
 * both arguments to String. A non-String argument throws ClassCastException, while null passes
 * through.
 */
package com.misano.feature.profile.personal;

import kotlin.Unit;

public final class PairInputAdapter implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;

    public PairInputAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object areaCode, Object phoneNumber) {
        this.callback.invoke(new PhoneNumberChanged((String) areaCode, (String) phoneNumber));
        return Unit.INSTANCE;
    }
}
