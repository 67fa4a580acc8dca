/*
 * Restart lambda for two composables that also take a defaults mask: variant 0 replays
 * CardsKt.AppointmentsView and variant 1 replays HomeScreenComponentsKt.ArticleCard. Each
 * constructor sets its own variant and stores values in primary, secondary and tertiary, whose
 * types differ by layout, while enabled, the two actions and the modifier mean the same in both.
 * invoke sets the forced bit on changedFlags but passes defaultFlags unchanged as the last
 * argument.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import com.misano.feature.home.ui.component.HomeScreenComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts CardsKt.AppointmentsView or HomeScreenComponentsKt.ArticleCard, selected by variant.
public final class CardSectionLambda implements Function2 {
    public final int variant;
    /**
     * Holds a String title for variant 1 and an AppointmentDetails for variant 0; secondary and
     * tertiary likewise switch between Strings and callbacks.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final androidx.compose.ui.q_2 modifier;
    public final int changedFlags;
    /**
     * Passed to the target exactly as captured, with no bit set and no updateChangedFlags step.
     */
    public final int defaultFlags;

    /**
     * Variant 1: arguments are stored so that invoke can hand them back to ArticleCard in the same
     * order: title, subtitle, enabled, label, both actions, modifier.
     */
    public CardSectionLambda(String title, String subtitle, boolean enabled, String label, Function0 firstAction, Function0 secondAction, androidx.compose.ui.q_2 modifier, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.primary = title;
        this.secondary = subtitle;
        this.enabled = enabled;
        this.tertiary = label;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 0: secondary and tertiary hold the two Function1 callbacks rather than Strings, and
     * enabled comes first to match AppointmentsView.
     */
    public CardSectionLambda(boolean enabled, AppointmentDetails appointment, Function0 firstAction, Function0 secondAction, Function1 onFirstSelect, Function1 onSecondSelect, androidx.compose.ui.q_2 modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.enabled = enabled;
        this.primary = appointment;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondary = onFirstSelect;
        this.tertiary = onSecondSelect;
        this.modifier = modifier;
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
                // primary is cast to AppointmentDetails, and the two callbacks come after both
                // actions, matching the variant-0 constructor's order.
                CardsKt.AppointmentsView(this.enabled, (AppointmentDetails) this.primary, this.firstAction, this.secondAction, (Function1) this.secondary, (Function1) this.tertiary, this.modifier, composer, updatedFlags, defaults);
                return Unit.INSTANCE;
            // Reached only through the String constructor, since the two constructors set variant
            // to 1 or 0.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults2 = this.defaultFlags;
                HomeScreenComponentsKt.ArticleCard((String) this.primary, (String) this.secondary, this.enabled, (String) this.tertiary, this.firstAction, this.secondAction, this.modifier, composer2, updatedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
