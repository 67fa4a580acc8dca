/*
 * Restarts TodayEventItem for one event, using the index, weight, selected flag and click action
 * captured at construction. invoke casts its first argument to k_2, unboxes and drops its Integer
 * second argument, ORs 1 into changed and passes it through d_2.f0, and forwards everything else
 * unchanged.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;

import com.misano.feature.home.core.TodayEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeTodayEventItem implements Function2 {

    public final boolean selected;

    public final float weight;

    public final Function0 onClick;
    public final int changed;

    public final TodayEvent event;

    public final int index;

    public HomeTodayEventItem(TodayEvent event, int index, float weight, boolean selected, Function0 onClick, int changed) {
        this.event = event;
        this.index = index;
        this.weight = weight;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Example: changed 0 becomes 1 and changed 4 becomes 5 before d_2.f0 sees it.
        int $dirty = d_2.f0(this.changed | 1);
        HomeScreenComponentsKt.TodayEventItem(this.event, this.index, this.weight, this.selected, this.onClick, composer, $dirty);
        return Unit.INSTANCE;
    }
}
