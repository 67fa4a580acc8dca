/*
 * Destination body for the interests route. It remembers one effect object keyed on the
 * coordinator, hands that effect to d_2.f with Unit, and then composes InterestsScreen with
 * default arguments.
 */
package com.misano.feature.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.misano.feature.profile.interests.InterestsScreenKt;

import coordinator.Coordinator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class ProfileInterestsRoute implements Function4 {
    public final Coordinator coordinator;

    public ProfileInterestsRoute(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.S(493434732);
        Coordinator coordinator = this.coordinator;
        // f records the coordinator as a key. If the coordinator differs from the one in the last
        // composition, or the slot is still empty, the stored effect is replaced.
        boolean effectInvalid = composerImpl.f(coordinator);
        Object effect = composerImpl.H();
        if (effectInvalid || effect == androidx.compose.runtime.j_2.a) {
            effect = new ProfileGraphKt$profileGraph$1$5$1$1(coordinator, null);
            composerImpl.c0(effect);
        }
        composerImpl.p(false);
        androidx.compose.runtime.d_2.f((Function2) effect, composerImpl, unit);
        InterestsScreenKt.InterestsScreen(null, composerImpl, 0);
        return unit;
    }
}
