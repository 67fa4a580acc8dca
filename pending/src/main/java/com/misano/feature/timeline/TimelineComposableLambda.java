/*
 * A composable callback taking a Composer and an int of change flags; what it does, and how it
 * reads its captured source, depend on the label. Label 0 treats source as a TimelineViewModel,
 * builds two TimelineActionLambda callbacks for it and passes them with flag to j_2.a. Any other
 * label treats source as content, picks a dark or light colour scheme by flag, and hands the
 * scheme, shapes, typography and content to m1_2.a. Both paths first test the change flags and may
 * return early, and every path returns Unit.
 */
package com.misano.feature.timeline;

import androidx.compose.material3.J3_2;
import androidx.compose.material3.m1_2;
import androidx.compose.material3.y2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.V_2;

import functions.Action;
import functions.Action2;

import kotlin.Unit;

import palette.DefaultSurfaceColors;

import shape.RoundedShapes;

import theme.AppTypography;
import theme.DarkPalette;
import theme.LightPalette;

public final class TimelineComposableLambda implements Action2 {
    /**
     * Typed only as Object: label 0 casts it to TimelineViewModel and other labels cast it to a_2,
     * so a value of the wrong type for the label fails with ClassCastException.
     */
    public final Object source;

    /**
     * Forwarded to j_2.a for label 0; for other labels, true selects DarkPalette and false selects
     * LightPalette.
     */
    public final boolean flag;
    public final int conditionLabel;

    public TimelineComposableLambda(int i, Object source, boolean flag) {
        this.conditionLabel = i;
        this.flag = flag;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Created once here and returned from every exit, including the early returns.
        Unit thisLambda = Unit.INSTANCE;
        Object source = this.source;
        boolean flag = this.flag;
        switch (this.conditionLabel) {
            case 0:
                {
                    // The early exit needs both conditions. The low two bits of obj2 must equal 2
                    // (as for 2, 6 or 10) and x must return true; values such as 3 or 7 never take
                    // it.
                    Composer composerRef = (Composer) obj;
                    // Skip recomposition when nothing changed
                    if ((3 & ((Number) obj2).intValue()) == 2) {
                        ComposerImpl composer = (ComposerImpl) composerRef;
                        if (composer.x()) {
                            composer.L();
                            return thisLambda;
                        }
                    }
                    ComposerImpl composer = (ComposerImpl) composerRef;
                    composer.S(1451449971);

                    TimelineViewModel timelineViewModel = (TimelineViewModel) source;

                    boolean composerRef2 = composer.h(timelineViewModel);
                    Object thisRef2 = composer.H();
                    V_2 emptyMarker = androidx.compose.runtime.j_2.a;

                    if (composerRef2 || thisRef2 == emptyMarker) {
                        // Rebuilt only when h returns true or H returned the value from j_2.a,
                        // then stored with c0; otherwise the stored instance is reused. Label 0
                        // makes it send OpenDay.
                        thisRef2 = new TimelineActionLambda(0, timelineViewModel);
                        composer.c0(thisRef2);
                    }

                    Action timelineActionLambda = (Action) thisRef2;
                    composer.p(false);
                    composer.S(1451452751);

                    boolean composerRef3 = composer.h(timelineViewModel);
                    Object thisLambda3 = composer.H();

                    if (composerRef3 || thisLambda3 == emptyMarker) {
                        // Same rule under a separate key; label 1 makes this callback send
                        // HideTooltipAction.
                        thisLambda3 = new TimelineActionLambda(1, timelineViewModel);
                        composer.c0(thisLambda3);
                    }

                    Action timelineActionLambda2 = (Action) thisLambda3;
                    composer.p(false);
                    // Both S blocks above are already closed by p(false) here, and the trailing 0
                    // goes in as the flags argument.
                    aws.sdk.kotlin.services.s3.serde.j_2.a(flag, timelineActionLambda, timelineActionLambda2, composer, 0);
                    return thisLambda;
                }
            default:
                {
                    Composer composerRef = (Composer) obj;
                    // Skip recomposition when nothing changed
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composer = (ComposerImpl) composerRef;
                        if (composer.x()) {
                            composer.L();
                            return thisLambda;
                        }
                    }
                    androidx.compose.material3.O colorScheme;
                    // The dark branch builds O directly with 36 colours. The nine DarkPalette
                    // values fill the first 28 slots, several of them repeated, and the last eight
                    // come from DefaultSurfaceColors.
                    if (flag) {
                        long primary = DarkPalette.primary;
                        long surface = DarkPalette.surface;
                        long container = DarkPalette.container;
                        long content = DarkPalette.content;
                        long secondary = DarkPalette.secondary;
                        long tertiary = DarkPalette.tertiary;
                        long error = DarkPalette.error;
                        long outline = DarkPalette.outline;
                        long outlineVariant = DarkPalette.outlineVariant;
                        S0 compositionLocal = androidx.compose.material3.Q_2.a;
                        long scrim = DefaultSurfaceColors.scrim;
                        long surfaceBright = DefaultSurfaceColors.surfaceBright;
                        long surfaceContainerHigh = DefaultSurfaceColors.surfaceContainerHigh;
                        long surfaceContainerHighest = DefaultSurfaceColors.surfaceContainerHighest;
                        long surfaceContainerLow = DefaultSurfaceColors.surfaceContainerLow;
                        long surfaceContainerLowest = DefaultSurfaceColors.surfaceContainerLowest;
                        long surfaceDim = DefaultSurfaceColors.surfaceDim;
                        long surfaceContainer = DefaultSurfaceColors.surfaceContainer;
                        colorScheme = new androidx.compose.material3.O(primary, surface, container, content, secondary,
                                secondary, content, container, content, tertiary, surface, surface, content, surface,
                                content, surface, content, container, content, surface, content, surface, error, surface,
                                container, content, outline, outlineVariant, scrim, surfaceBright, surfaceContainer,
                                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                                surfaceContainerLowest, surfaceDim);
                    } else {
                        long primary = LightPalette.primary;
                        long surface = LightPalette.surface;
                        long container = LightPalette.container;
                        long content = LightPalette.content;
                        long secondary = LightPalette.secondary;
                        // The light branch goes through Q_2.f with 29 arguments: 28 colours taken
                        // from LightPalette, including surfaceTint, followed by the constant
                        // -268435456.
                        colorScheme = androidx.compose.material3.Q_2.f(primary, surface, container, content, secondary,
                                secondary, content, container, content, LightPalette.tertiary, surface, surface, content,
                                surface, content, surface, content, container, content, LightPalette.surfaceTint, content,
                                surface, LightPalette.error, surface, container, content, LightPalette.outline,
                                LightPalette.outlineVariant, -268435456);
                    }
                    // Typography is the same for both palettes; only the colour scheme depends on
                    // flag.
                    J3_2 med = AppTypography.typography;
                    float cornerRadius;
                    // cornerRadius is assigned 8 inside the first argument, and Java evaluates
                    // arguments left to right, so the second and third rounded calls also get 8
                    // and all three shapes are equal.
                    m1_2.a(colorScheme, new y2_2(RoundedShapes.rounded(cornerRadius = 8), RoundedShapes.rounded(cornerRadius),
                            RoundedShapes.rounded(cornerRadius), 3), med,
                            (androidx.compose.runtime.internal.a_2) source, composerRef, 384, 0);
                    return thisLambda;
                }
        }
    }
}
