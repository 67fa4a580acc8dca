/*
 * Captures a day-scroller item's arguments so the item can be run again as a two-argument callback
 * that receives a composer and an Integer. Both classId branches pass the same captured date,
 * selected flag, onSelect action and adjusted changed value. They differ only in whether g_2.c or
 * g_2.b is called.
 */
package com.misano.feature.timeline.ui;

import androidx.compose.runtime.d_2;

import java.time.LocalDate;

import kotlin.Unit;

public final class DayScrollerComposable implements Va.n_2 {
    public final int $r8$classId;
    public final LocalDate $date;
    public final int $changed;
    public final Va.a_2 $onSelect;
    public final boolean $selected;

    public DayScrollerComposable(LocalDate date, boolean selected, Va.a_2 onSelect, int changed, int classId) {
        this.$r8$classId = classId;
        this.$date = date;
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                LocalDate localDate = this.$date;
                boolean selected = this.$selected;
                Va.a_2 onSelect = this.$onSelect;
                // The lowest bit is forced on before d_2.f0 sees the value, e.g. 6 becomes 7 while
                // 7 stays 7.
                int changed = d_2.f0(this.$changed | 1);
                aws.sdk.kotlin.services.s3.serde.g_2.c(localDate, selected, onSelect, composer, changed);
                return Unit.INSTANCE;
            default:
                LocalDate localDate2 = this.$date;
                boolean selected2 = this.$selected;
                Va.a_2 onSelect2 = this.$onSelect;
                int changed2 = d_2.f0(this.$changed | 1);
                aws.sdk.kotlin.services.s3.serde.g_2.b(localDate2, selected2, onSelect2, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
