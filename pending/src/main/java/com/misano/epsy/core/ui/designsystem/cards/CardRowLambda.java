/*
 * Restart lambda with three layouts, one per constructor: each constructor hard-codes variant (0
 * for the day/night card, 1 for the settings screen, 2 for the timeline renderer) and packs its
 * arguments into the shared Object slots first to eighth plus action. invoke casts those slots
 * back to the types the chosen target expects, sets the forced bit on the captured flags, and
 * calls the target with the composer. The mapping from parameter to slot differs per layout, so a
 * slot change in one constructor must be mirrored in its matching case.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import com.misano.feature.settings.settings.ui.SettingsScreenKt;
import com.misano.feature.settings.settings.ui.SettingsViewModel;
import com.misano.feature.timeline.TimelineView;
import com.misano.feature.timeline.TimelineViewKt;
import com.misano.feature.timeline.UiState;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.NavigationCoordinator;

import kotlinx.coroutines.flow.K0_2;

import kotlin.Unit;

// Restarts CardsKt.DayNightCard, the settings screen or the timeline renderer, selected by variant.
public final class CardRowLambda implements Function2 {
    /**
     * Set by whichever constructor is used, so only 0, 1 and 2 ever occur.
     */
    public final int variant;
    public final Function0 action;
    /**
     * Generic slots whose meaning depends on variant; each constructor decides what it stores in
     * each one.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Captured flags from the original call; invoke ORs in 1 before updateChangedFlags, so for
     * example 8 becomes 9.
     */
    public final int changedFlags;

    /**
     * Variant 1: the seven no-argument actions fill action and then first through sixth, followed
     * by the view model and the navigation coordinator, which is the order settingsScreen receives
     * them in.
     */
    public CardRowLambda(Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function0 action6, Function0 action7, SettingsViewModel settingsViewModel, NavigationCoordinator navigationCoordinator, int changedFlags) {
        this.variant = 1;
        this.action = action;
        this.first = action2;
        this.second = action3;
        this.third = action4;
        this.fourth = action5;
        this.fifth = action6;
        this.sixth = action7;
        this.seventh = settingsViewModel;
        this.eighth = navigationCoordinator;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2: the four flows sit in second through fifth and are passed to Renderer in that
     * order, with action between the two Function1 callbacks.
     */
    public CardRowLambda(UiState uiState, K0_2 firstFlow, K0_2 secondFlow, K0_2 thirdFlow, K0_2 fourthFlow, TimelineView timelineView, Function1 firstCallback, Function0 action, Function1 secondCallback, int changedFlags) {
        this.variant = 2;
        this.first = uiState;
        this.second = firstFlow;
        this.third = secondFlow;
        this.fourth = thirdFlow;
        this.fifth = fourthFlow;
        this.sixth = timelineView;
        this.seventh = firstCallback;
        this.action = action;
        this.eighth = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 0: the two ImmutableList are stored in sixth and seventh but passed third and fourth,
     * ahead of the labels kept in third through fifth.
     */
    public CardRowLambda(String title, String subtitle, ImmutableList dataPoints, ImmutableList dataPoints2, String dayLabel, String nightLabel, String description, androidx.compose.ui.q_2 modifier, Function0 action, int changedFlags) {
        this.variant = 0;
        this.first = title;
        this.second = subtitle;
        this.sixth = dataPoints;
        this.seventh = dataPoints2;
        this.third = dayLabel;
        this.fourth = nightLabel;
        this.fifth = description;
        this.eighth = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The incoming changed value is only cast and discarded; the restart always uses
                // the captured flags.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The eighth slot becomes the modifier, and action goes last, just before the
                // composer.
                CardsKt.DayNightCard((String) this.first, (String) this.second, (ImmutableList) this.sixth, (ImmutableList) this.seventh, (String) this.third, (String) this.fourth, (String) this.fifth, (androidx.compose.ui.q_2) this.eighth, this.action, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // These casts must stay in step with the variant-1 constructor: seventh must be a
                // SettingsViewModel and eighth a NavigationCoordinator, or the cast throws.
                SettingsScreenKt.settingsScreen(this.action, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (SettingsViewModel) this.seventh, (NavigationCoordinator) this.eighth, composer2, updatedFlags2);
                return Unit.INSTANCE;
            // Only the variant-2 constructor reaches this branch, since no constructor sets any
            // other value.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // uiState, the four flows and the timeline view go first in slot order, and the
                // composer follows the last callback.
                TimelineViewKt.Renderer((UiState) this.first, (K0_2) this.second, (K0_2) this.third, (K0_2) this.fourth, (K0_2) this.fifth, (TimelineView) this.sixth, (Function1) this.seventh, this.action, (Function1) this.eighth, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
