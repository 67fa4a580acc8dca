/*
 * Turns a three-argument call into one PasswordChanged event for the callback, with old password,
 * new password and confirmation cast to String in that order.
 */
package com.misano.feature.profile.personal;

import kotlin.Unit;

public final class TripleInputAdapter implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function1 callback;

    public TripleInputAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object oldPassword, Object newPassword, Object passwordConfirm) {
        this.callback.invoke(new PasswordChanged((String) oldPassword, (String) newPassword, (String) passwordConfirm));
        return Unit.INSTANCE;
    }
}
