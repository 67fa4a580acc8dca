/*
 * Zero-argument click action that sends one fixed value to the callback, chosen by index. Indexes
 * 0 and 1 send null. Indexes 2 to 5 send NamePressed, EmailPressed, GenderPressed and
 * PhoneNumberPressed in that order. Any other index, even a negative one, sends PasswordPressed.
 */
package com.misano.feature.profile.personal;

import kotlin.Unit;

public final class PersonalEventDispatcher implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    public PersonalEventDispatcher(kotlin.jvm.functions.Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indexes 0 and 1 behave the same, so the callback must accept a null argument.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ViewAction.NamePressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ViewAction.EmailPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(ViewAction.GenderPressed.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(ViewAction.PhoneNumberPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ViewAction.PasswordPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
