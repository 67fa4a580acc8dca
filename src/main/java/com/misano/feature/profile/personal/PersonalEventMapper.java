/*
 * One-argument adapter that turns a value into an event for the callback, chosen by kind. Kind 1
 * wraps it in NameChanged, kind 2 in EmailChanged, and any other kind besides 0 in GenderChanged,
 * each after a String cast.
 */
package com.misano.feature.profile.personal;

import kotlin.Unit;

public final class PersonalEventMapper implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public PersonalEventMapper(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                String saveText = null;
                // Kind 0 takes a Gender or null and sends its saveText. So Female sends "female",
                // and null sends null rather than an event.
                Gender gender = value != null ? (Gender) value : null;
                if (gender != null) {
                    saveText = gender.getSaveText();
                }
                callback.invoke(saveText);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new NameChanged((String) value));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(new EmailChanged((String) value));
                return Unit.INSTANCE;
            default:
                callback.invoke(new GenderChanged((String) value));
                return Unit.INSTANCE;
        }
    }
}
