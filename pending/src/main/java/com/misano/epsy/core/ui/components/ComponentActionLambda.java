/*
 * Captures the arguments of one of three composable calls and re-issues that call when invoked
 * with a Composer and an Integer, returning Unit. Each constructor fixes kind to 0, 1 or 2 and
 * stores its values in shared fields typed broadly enough for all three, and invoke casts them
 * back per kind. Kind 0 calls ProfileListItem, kind 1 calls PasscodeContent, and kind 2 falls to
 * the default branch, which calls B0_2.a.
 */
package com.misano.epsy.core.ui.components;

import aws.sdk.kotlin.services.s3.serde.B0_2;

public final class ComponentActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors: the first gives 1, the second 0, the third 2. The default
     * branch therefore serves only kind 2.
     */
    public final int kind;
    public final Object label;
    public final Object value;
    public final Object content;
    public final boolean enabled;
    /**
     * For kinds 0 and 2 this becomes the changed argument after bit 0 is set. For kind 1 it is
     * passed to PasscodeContent as a plain int instead.
     */
    public final int flags;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object extra;
    /**
     * For kinds 0 and 2 this is the trailing int argument. For kind 1 it is the value that gets
     * bit 0 set and goes through updateChangedFlags.
     */
    public final int flags2;

    /**
     * Kind 1. The two lists, the Function1 and the second Function0 land in label, value, content
     * and extra, and branch 1 reads them back from those fields.
     */
    public ComponentActionLambda(
            kotlinx.collections.immutable.ImmutableList label,
            kotlinx.collections.immutable.ImmutableList value,
            kotlin.jvm.functions.Function1 content,
            boolean enabled,
            int flags,
            kotlin.jvm.functions.Function0 onAction,
            kotlin.jvm.functions.Function0 extra,
            int flags2) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
        this.onAction = onAction;
        this.extra = extra;
        this.flags2 = flags2;
    }

    /**
     * Kind 0. The Modifier is kept in the content field and the ComponentMarker in extra, and
     * branch 0 casts them back from there.
     */
    public ComponentActionLambda(
            String label,
            String value,
            kotlin.jvm.functions.Function0 onAction,
            androidx.compose.ui.Modifier content,
            ComponentMarker extra,
            boolean enabled,
            int flags,
            int flags2) {
        this.kind = 0;
        this.label = label;
        this.value = value;
        this.onAction = onAction;
        this.content = content;
        this.extra = extra;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Kind 2. The Function2 goes into content and the semantics value into extra; only the default
     * branch reads these types.
     */
    public ComponentActionLambda(
            String label,
            boolean enabled,
            model.ItemValue value,
            kotlin.jvm.functions.Function2 content,
            androidx.compose.ui.semantics.h extra,
            kotlin.jvm.functions.Function0 onAction,
            int flags,
            int flags2) {
        this.kind = 2;
        this.label = label;
        this.enabled = enabled;
        this.value = value;
        this.content = content;
        this.extra = extra;
        this.onAction = onAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String label = (String) this.label;
                String value = (String) this.value;
                kotlin.jvm.functions.Function0 onAction = this.onAction;
                androidx.compose.ui.Modifier content = (androidx.compose.ui.Modifier) this.content;
                ComponentMarker extra = (ComponentMarker) this.extra;
                boolean enabled = this.enabled;
                // Bit 0 is forced on before updateChangedFlags, so a stored flags of 4 goes in as
                // 5.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int flags = this.flags2;
                SharedComponentsKt.ProfileListItem(label, value, onAction, content, extra, enabled, composeRef, changedFlags, flags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                kotlinx.collections.immutable.ImmutableList label = (kotlinx.collections.immutable.ImmutableList) this.label;
                kotlinx.collections.immutable.ImmutableList value = (kotlinx.collections.immutable.ImmutableList) this.value;
                kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) this.content;
                boolean enabled = this.enabled;
                // Unlike the other branches, flags is handed to PasscodeContent as an ordinary
                // argument between enabled and onAction, and flags2 supplies the changed value
                // below.
                int flags = this.flags;
                kotlin.jvm.functions.Function0 onAction = this.onAction;
                kotlin.jvm.functions.Function0 extra = (kotlin.jvm.functions.Function0) this.extra;
                int flags2 = this.flags2;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags2 | 1);
                // This call takes no trailing int after the changed value, so flags2 is used up as
                // the changed argument.
                com.misano.feature.signup.ui.SignupScreensKt.PasscodeContent(
                        label, value, content, enabled, flags, onAction, extra, composeRef, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String label = (String) this.label;
                boolean enabled = this.enabled;
                model.ItemValue value = (model.ItemValue) this.value;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                androidx.compose.ui.semantics.h extra = (androidx.compose.ui.semantics.h) this.extra;
                kotlin.jvm.functions.Function0 onAction = this.onAction;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int flags2 = this.flags2;
                // Arguments keep the third constructor's order, with the Composer, the adjusted
                // flags and flags2 appended.
                B0_2.a(label, enabled, value, content, extra, onAction, composeRef, changedFlags, flags2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
