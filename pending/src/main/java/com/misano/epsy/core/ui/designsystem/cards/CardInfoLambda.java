/*
 * Restart lambda for a donut card with a heading: it captures title, subtitle, two immutable
 * lists, description, a line limit, a modifier and changed flags, and on invoke forwards them in
 * constructor order to CardsKt.DonutCardWithHeading with the forced bit set.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts CardsKt.DonutCardWithHeading with the captured arguments.
public final class CardInfoLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImmutableList leading;
    public final ImmutableList trailing;
    public final String description;
    public final int maxLines;
    public final androidx.compose.ui.q_2 modifier;
    public final int flags;

    public CardInfoLambda(String title, String subtitle, ImmutableList leading, ImmutableList trailing, String description, int maxLines, androidx.compose.ui.q_2 modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.leading = leading;
        this.trailing = trailing;
        this.description = description;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The getClass call below only forces the Integer cast and a null check; its result is
        // unused, because the target receives the captured flags instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, captured flags 4 become 5 before updateChangedFlags runs.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CardsKt.DonutCardWithHeading(this.title, this.subtitle, this.leading, this.trailing, this.description, this.maxLines, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
