/*
 * Casts its argument to the lazy i_2 type and returns whatever
 * DayScrollerViewKt$DayScrollerView$1$1$2$1.c returns.
 */
package com.misano.feature.timeline.ui;

public final class DayScrollerItemMapper implements Va.k_2 {
    @Override
    public final Object invoke(Object obj) {
        return DayScrollerViewKt$DayScrollerView$1$1$2$1.c((androidx.compose.foundation.lazy.i_2) obj);
    }
}
