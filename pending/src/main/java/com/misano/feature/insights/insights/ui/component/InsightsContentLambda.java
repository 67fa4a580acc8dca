/*
 * Wraps one of three composable calls as a two-argument function, so the call can be stored and
 * later invoked with a composer. The kind fixed at construction decides which call runs and how
 * arg is cast. Kind 0 draws renderChipIcon, kind 1 draws DoseList, and every other kind draws
 * SettingsToggleContent.
 */
package com.misano.feature.insights.insights.ui.component;

import com.misano.feature.insights.InsightType;
import com.misano.feature.logging.medication.view.MedicationLoggingViewKt;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

import app.symptoms.SettingsToggle;

public final class InsightsContentLambda implements kotlin.jvm.functions.Function2 {

    public InsightsContentLambda(Object arg, boolean flag, int flags, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Fixes kind at 2, so invoke always takes the default branch and treats arg as the toggle
     * content.
     */
    public InsightsContentLambda(boolean checked, androidx.compose.runtime.internal.a_2 content, int changed) {
        this.kind = 2;
        this.flag = checked;
        this.arg = content;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                // Forces bit 0 of the captured flags on before f0, so flags 4 becomes 5 while 5
                // stays 5; each branch repeats this step.
                int updatedChanged = androidx.compose.runtime.d_2.f0(flags | 1);
                InsightsSheetComponents.renderChipIcon(
                        (InsightType) arg, flag, (androidx.compose.runtime.k_2) composerArg, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.d_2.f0(flags | 1);
                // arg must be an ImmutableList when kind is 1; any other object fails the cast
                // with ClassCastException at invoke time, not at construction.
                MedicationLoggingViewKt.DoseList(
                        (ImmutableList) arg, flag, (androidx.compose.runtime.k_2) composerArg, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArg).intValue();
                int updatedChanged = androidx.compose.runtime.d_2.f0(flags | 1);
                SettingsToggle.SettingsToggleContent(
                        flag, (androidx.compose.runtime.internal.a_2) arg, (androidx.compose.runtime.k_2) composerArg, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object arg;
    public final boolean flag;
    public final int flags;
}
