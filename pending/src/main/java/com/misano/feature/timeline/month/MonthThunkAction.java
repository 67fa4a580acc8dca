/*
 * Holds one captured object and uses it when invoked with no arguments. The object must match the
 * type that $r8$classId expects, or the cast throws ClassCastException. Case 0 returns the result
 * of c unchanged, while every other id returns Unit after passing TimelineUiEvent.INSTANCE on.
 */
package com.misano.feature.timeline.month;

import androidx.compose.foundation.pager.p_2;

import com.misano.feature.timeline.TimelineUiEvent;

import kotlin.Unit;

/*
 * 无参回调: classId 0 交给分页器状态处理, 其他值把事件传给回调
 */
public final class MonthThunkAction implements Va.a_2 {
    public final int $r8$classId;
    public final Object $eventSource;

    public MonthThunkAction(Object obj, int classId) {
        this.$r8$classId = classId;
        this.$eventSource = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return TimelineMonthViewKt$Renderer$2$1.c((p_2) this.$eventSource);
            default:
                TimelineUiEvent event = TimelineUiEvent.INSTANCE;
                ((Va.k_2) this.$eventSource).invoke(event);
                return Unit.INSTANCE;
        }
    }
}
