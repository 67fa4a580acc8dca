/*
 * Re-runs one of three list-row composables with a captured title, subtitle and click callback, so
 * a caller can hand it over as a two-argument function that receives the Composer. The variant
 * chosen at construction picks the composable, and each call passes on the saved changed mask.
 */
package com.misano.epsy.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewKt;
import ui.medication.frequency.FrequencyComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardLambda2 implements Function2 {
    /**
     * Picks the target: 0 gives MedicationListItem, 1 gives MedicationDetailListItem, and any
     * other value, such as 2 or -1, gives FrequencySelection.
     */
    public final int $variant;
    public final String $title;
    public final String $subtitle;
    public final Function0 $onClick;
    public final int $changed;

    public CardLambda2(String title, String subtitle, Function0 onClick, int changed, int variant) {
        this.$variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int variant = this.$variant;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is set on the stored mask before updateChangedFlags, so a mask of 4 is
                // passed on as 5.
                SharedComponentsKt.MedicationListItem(this.$title, this.$subtitle, this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                MedicationDetailViewKt.MedicationDetailListItem(this.$title, this.$subtitle, this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                FrequencyComponents.FrequencySelection(this.$title, this.$subtitle, this.$onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
