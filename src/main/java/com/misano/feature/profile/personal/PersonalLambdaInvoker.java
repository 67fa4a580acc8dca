/*
 * Zero-argument action over a stored function, chosen by kind. Kind 0 treats it as a Function2 and
 * calls it with two nulls. Any other kind treats it as an optional Function0 and does nothing when
 * it is null.
 */
package com.misano.feature.profile.personal;

import kotlin.Unit;

public final class PersonalLambdaInvoker implements kotlin.jvm.functions.Function0 {
    public final kotlin.Function callback;
    public final int kind;

    public PersonalLambdaInvoker(kotlin.Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Function function = this.callback;
        switch (this.kind) {
            // Kind 0 needs a non-null Function2; a null callback or another function type throws
            // here.
            case 0:
                ((kotlin.jvm.functions.Function2) function).invoke(null, null);
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) function;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
