/*
 * Restart lambda shared by five composables that each take a boolean and a no-argument action.
 * invoke casts the composer, sets the lowest bit of the captured changed flags and passes the
 * result through updateChangedFlags, then calls the target picked by variant. Values 0 to 3 each
 * choose one target, and every other value goes to the logging-section deactivation call. The
 * changed value handed to invoke is cast to Integer and discarded, so only the captured flags
 * reach the target.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import com.misano.feature.home.ui.component.HomeScreenComponentsKt;
import com.misano.feature.profile.logging.LoggingSectionsKt;

import logging.fan.ui.LoggingFanUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts one of several composables taking a flag and an action, selected by variant.
public final class CardDispatchLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 action;
    public final int changedFlags;

    /**
     * Argument order is enabled, action, flags, variant, while the fields list variant first;
     * enabled and action are forwarded as they are to whichever target runs.
     */
    public CardDispatchLambda(boolean enabled, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 before updateChangedFlags marks this call as a forced restart, so
                // the target recomposes even if its other flags report no change.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CardsKt.NoAppointmentSection(this.enabled, this.action, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenComponentsKt.HomeEmptyState(this.enabled, this.action, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoggingFanUi.renderHelpIcon(this.enabled, this.action, composer3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoggingSectionsKt.activateLoggingSection(this.enabled, this.action, composer4, updatedFlags4);
                return Unit.INSTANCE;
            // Reached by every variant outside 0 to 3, for example 4 or -1, and all of them render
            // the deactivation section.
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoggingSectionsKt.deactivateLoggingSection(this.enabled, this.action, composer5, updatedFlags5);
                return Unit.INSTANCE;
        }
    }
}
