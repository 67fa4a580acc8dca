/*
 * Restart lambda for two row composables that take one value and an index: variant 0 treats
 * content as a String for CardsKt.IconRow, and every other variant treats it as a SearchSeparator
 * for LoggingComposables.RowHeader.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import com.misano.feature.logging.components.LoggingComposables;
import com.misano.feature.logging.components.SearchSeparator;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts CardsKt.IconRow or LoggingComposables.RowHeader, selected by variant.
public final class CardLabelLambda implements Function2 {
    public final int variant;
    /**
     * Typed Object so that one field can carry either payload; a content whose type doesn't match
     * the variant fails with ClassCastException when invoke casts it.
     */
    public final Object content;
    public final int index;
    public final int changedFlags;

    /**
     * Index comes first and variant last here, the reverse of the field order; index is passed
     * unchanged as the second argument of either row.
     */
    public CardLabelLambda(int index, Object content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CardsKt.IconRow((String) this.content, this.index, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoggingComposables.RowHeader((SearchSeparator) this.content, this.index, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
