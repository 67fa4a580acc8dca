/*
 * Captures everything one filter row needs: index, color, text and icon ids, selection flag and
 * toggle action. When invoked with a composer and an Integer, it calls h.b with those values. The
 * Integer is only cast and never used.
 */
package com.misano.feature.timeline.ui;

import androidx.compose.runtime.d_2;

import kotlin.Unit;

public final class FilterItemComposable implements Va.n_2 {
    public final int $changed;
    public final long $color;
    public final int $iconId;
    public final int $index;
    public final Va.a_2 $onToggle;
    public final boolean $selected;
    public final int $textId;

    public FilterItemComposable(int index, long color, int textId, int iconId, boolean selected, Va.a_2 onToggle, int changed) {
        this.$index = index;
        this.$color = color;
        this.$textId = textId;
        this.$iconId = iconId;
        this.$selected = selected;
        this.$onToggle = onToggle;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before d_2.f0 sees the value, so a captured 4 becomes 5 while an
        // odd value passes through unchanged.
        int changed = d_2.f0(this.$changed | 1);
        int index = this.$index;
        long color = this.$color;
        int textId = this.$textId;
        int iconId = this.$iconId;
        boolean selected = this.$selected;
        Va.a_2 onToggle = this.$onToggle;
        aws.sdk.kotlin.services.s3.serde.h.b(index, color, textId, iconId, selected, onToggle, composer, changed);
        return Unit.INSTANCE;
    }
}
