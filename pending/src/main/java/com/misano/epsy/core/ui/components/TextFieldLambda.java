/*
 * Keeps the arguments of one of three composable calls and makes that call when invoked with a
 * Composer and an Integer, returning Unit. Kind 0 calls SettingsBarWithIcons and kind 1 calls
 * SettingsBar. Every other kind, including the 2 fixed by the second constructor, calls InputArea.
 * hint, value and onValueChange are stored loosely typed and cast per branch.
 */
package com.misano.epsy.core.ui.components;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    /**
     * Holds an a_2 for kind 0, a ComposableLambdaImpl for kind 1 and a String for the default
     * branch; value follows the same pattern.
     */
    public final Object hint;
    public final Object value;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Cast to Function0 in branches 0 and 1 and to Function1 in the default branch.
     */
    public final kotlin.Function onValueChange;
    public final int flags;
    public final int flags2;

    /**
     * The caller's kind should be 0 or 1. Any other value sends these values to the default
     * branch, which casts onValueChange to Function1 and hint and value to String, and nothing
     * here ensures those types.
     */
    public TextFieldLambda(
            String label,
            Object hint,
            Object value,
            androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function0 onValueChange,
            int flags,
            int flags2,
            int kind) {
        this.kind = kind;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Fixes kind 2 so these Strings and the Function1 reach the default branch.
     */
    public TextFieldLambda(
            String label,
            String hint,
            String value,
            int flags,
            androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 onValueChange,
            int flags2) {
        this.kind = 2;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.flags = flags;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String label = (String) this.label;
                androidx.compose.ui.graphics.painter.a_2 hint = (androidx.compose.ui.graphics.painter.a_2) this.hint;
                androidx.compose.ui.graphics.painter.a_2 value = (androidx.compose.ui.graphics.painter.a_2) this.value;
                androidx.compose.ui.Modifier modifier = this.modifier;
                kotlin.jvm.functions.Function0 onValueChange = (kotlin.jvm.functions.Function0) this.onValueChange;
                // Despite its local name this is the flags field. A stored 8 is passed on as
                // updateChangedFlags(9), and flags2 follows as the last argument.
                int flags2 = this.flags;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags2 | 1);
                int i = this.flags2;
                SharedComponentsKt.SettingsBarWithIcons(
                        label, hint, value, modifier, onValueChange, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String label = (String) this.label;
                // In this branch hint holds a ComposableLambdaImpl and is passed as SettingsBar's
                // second argument.
                androidx.compose.runtime.internal.ComposableLambdaImpl slot = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.hint;
                androidx.compose.runtime.internal.ComposableLambdaImpl value = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.value;
                androidx.compose.ui.Modifier modifier = this.modifier;
                kotlin.jvm.functions.Function0 onValueChange = (kotlin.jvm.functions.Function0) this.onValueChange;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int i = this.flags2;
                SharedComponentsKt.SettingsBar(
                        label, slot, value, modifier, onValueChange, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            // Here the roles swap: flags is passed to InputArea as an ordinary argument, flags2
            // provides the changed value, and no trailing int follows.
            default: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                androidx.compose.ui.Modifier modifier = this.modifier;
                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) this.onValueChange;
                String label = (String) this.label;
                String hint = (String) this.hint;
                String value = (String) this.value;
                int flags = this.flags;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                com.misano.feature.logging.appointment.ui.AppointmentScreensKt.InputArea(
                        label, hint, value, flags, modifier, onValueChange, composeRef, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
