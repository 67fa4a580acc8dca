/*
 * Restart lambda for two chart cards that take a defaults mask: variant 0 replays
 * CardsKt.DonutCardWithContent and variant 1 replays CardsKt.LinesCard, and each variant is set by
 * its own constructor. title, subtitle and modifier mean the same in both, while chartData, extra
 * and the two e_2 slots change role, so invoke casts them per case. changedFlags gets the forced
 * bit and goes through updateChangedFlags; defaultFlags is passed as captured.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts CardsKt.DonutCardWithContent or CardsKt.LinesCard, selected by variant.
public final class CardTextLambda implements Function2 {
    public final int variant;
    public final String title;
    public final ImmutableList chartData;
    public final androidx.compose.ui.q_2 modifier;
    public final String subtitle;
    /**
     * Holds the description String for LinesCard and the second data list for
     * DonutCardWithContent.
     */
    public final Object extra;
    /**
     * firstSlot and secondSlot hold two Actions for LinesCard, but an Function2 and a content
     * wrapper for DonutCardWithContent.
     */
    public final kotlin.e_2 firstSlot;
    public final kotlin.e_2 secondSlot;
    public final int changedFlags;
    /**
     * Forwarded untouched as the last argument of either card.
     */
    public final int defaultFlags;

    /**
     * Variant 1: allLinesData becomes chartData and description becomes extra, so LinesCard gets
     * title, lines, modifier, subtitle and description, then both actions.
     */
    public CardTextLambda(String title, ImmutableList allLinesData, androidx.compose.ui.q_2 modifier, String subtitle, String description, Function0 action, Function0 action2, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.chartData = allLinesData;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.extra = description;
        this.firstSlot = action;
        this.secondSlot = action2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 0: the Function2 content goes to firstSlot and the ComposableLambdaImpl to
     * secondSlot, and invoke casts each back to that type in that order.
     */
    public CardTextLambda(String title, String subtitle, ImmutableList dataPoints, ImmutableList dataPoints2, androidx.compose.ui.q_2 modifier, Function2 content, androidx.compose.runtime.internal.ComposableLambdaImpl composableContent, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        // chartData is declared ImmutableList yet holds a ImmutableList here, and invoke casts it
        // back; extra holds the second ImmutableList.
        this.chartData = dataPoints;
        this.extra = dataPoints2;
        this.modifier = modifier;
        this.firstSlot = content;
        this.secondSlot = composableContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                CardsKt.DonutCardWithContent(this.title, this.subtitle, (ImmutableList) this.chartData, (ImmutableList) this.extra, this.modifier, (Function2) this.firstSlot, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.secondSlot, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            // Reached only through the variant-1 constructor, as no constructor sets any other
            // value.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults2 = this.defaultFlags;
                // chartData goes in without a cast and extra is cast to String, matching what the
                // variant-1 constructor stored.
                CardsKt.LinesCard(this.title, this.chartData, this.modifier, this.subtitle, (String) this.extra, (Function0) this.firstSlot, (Function0) this.secondSlot, composer2, updatedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
