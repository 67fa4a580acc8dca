package com.misano.feature.profile.personal;

import kotlin.Unit;

/**
 * One-argument adapter that turns a picker or text value into an event for callback, chosen by
 * kind.
 */
public final class PersonalEventMapper implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public PersonalEventMapper(kotlin.jvm.functions.Function1 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (i) {
            case 0:
                // A null selection sends null. Otherwise the gender's saveText is sent, e.g.
                // NonBinary gives "non_binary".
                String saveText = null;
                Gender gender = obj != null ? (Gender) obj : null;
                if (gender != null) {
                    saveText = gender.getSaveText();
                }
                callback.invoke(saveText);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(new NameChanged((String) obj));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(new EmailChanged((String) obj));
                return Unit.INSTANCE;
            // Any kind outside 0 to 2 wraps the string in GenderChanged.
            default:
                callback.invoke(new GenderChanged((String) obj));
                return Unit.INSTANCE;
        }
    }
}
