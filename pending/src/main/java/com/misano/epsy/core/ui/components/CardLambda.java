/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * Composer and an Integer, returning Unit. The kind field picks the branch. Each constructor puts
 * its values into shared Object fields, and invoke casts them back to the types its branch needs.
 * The first constructor yields kind 1 and the second kind 3, which the default branch handles. The
 * third takes kind from its caller and reaches branch 0 or 2. Each branch sends flags through
 * updateChangedFlags with its lowest bit set and passes flags2 unchanged.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.material3.B1_2;
import androidx.compose.material3.D2_2;

import aws.sdk.kotlin.services.s3.serde.n0_2;

import com.google.android.gms.internal.mlkit_vision_face.u4_2;

public final class CardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read once per invoke. Values 0, 1 and 2 have their own cases; any other value, such as the 3
     * set by the second constructor, goes to the default branch.
     */
    public final int kind;
    public final Object title;
    public final Object description;
    public final kotlin.Function onClick;
    /**
     * Typed as Object because kinds store different types here; for kind 1 it holds a
     * ComposableLambdaImpl, not a Modifier.
     */
    public final Object modifier;
    /**
     * Gets bit 0 set and goes through updateChangedFlags before it is passed as the changed
     * argument, so a stored 6 is sent in as updateChangedFlags(7).
     */
    public final int flags;
    /**
     * Passed untouched as the last int argument of every call.
     */
    public final int flags2;

    /**
     * Always produces kind 1, whose branch hands these four values to u4_2.a in this order.
     */
    public CardLambda(
            D2_2 title,
            B1_2 description,
            kotlin.jvm.functions.Function0 onClick,
            androidx.compose.runtime.internal.ComposableLambdaImpl modifier,
            int flags,
            int flags2) {
        this.kind = 1;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Always produces kind 3. The ButtonStyle is kept in the description field, and the default
     * branch reads it back from there.
     */
    public CardLambda(
            String title,
            kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            button.ButtonStyle description,
            int flags,
            int flags2) {
        this.kind = 3;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * The caller chooses kind, and the stored types must match that branch. Kind 0 needs an a_2
     * description and a Function0 onClick; kind 2 needs a String description and a Function3
     * onClick. A mismatch only shows up as a ClassCastException when invoke runs, not here.
     */
    public CardLambda(
            String title,
            Object description,
            androidx.compose.ui.Modifier modifier,
            kotlin.Function onClick,
            int flags,
            int flags2,
            int kind) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Each call re-reads the final fields, so invoking the same instance again repeats the same
     * call with the same values.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String title = (String) this.title;
                androidx.compose.ui.graphics.painter.a_2 description =
                        (androidx.compose.ui.graphics.painter.a_2) this.description;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
                // Because bit 0 is forced on, the value passed on always has that bit set,
                // whatever the constructor received.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int i = this.flags2;
                SharedComponentsKt.SettingsBarWithEndIcon(title, description, modifier, onClick, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                // Kind 1 values can only come from the first constructor, so these casts match
                // what it stored.
                D2_2 title = (D2_2) this.title;
                B1_2 description = (B1_2) this.description;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
                androidx.compose.runtime.internal.ComposableLambdaImpl modifier = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.modifier;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int i = this.flags2;
                u4_2.a(title, description, onClick, modifier, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            // Reachable only through the third constructor with kind 2. This is the one branch
            // that casts onClick to Function3 rather than Function0.
            case 2: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String title = (String) this.title;
                String description = (String) this.description;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                kotlin.jvm.functions.Function3 onClick = (kotlin.jvm.functions.Function3) this.onClick;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int i = this.flags2;
                com.misano.epsy.core.ui.designsystem.cards.CardsKt.ListItem(
                        title, description, modifier, onClick, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
            // Handles the kind 3 set by the second constructor, and any kind other than 0, 1 or 2
            // that the third constructor was given.
            default: {
                androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                String title = (String) this.title;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                // The second constructor stored the ButtonStyle in description, so it is read back
                // from that field.
                button.ButtonStyle buttonStyle = (button.ButtonStyle) this.description;
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int i = this.flags2;
                n0_2.a(title, onClick, modifier, buttonStyle, composeRef, changedFlags, i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
