/*
 * Receives values emitted into a flow and writes them into the owning TimelineMonthStateModel,
 * with $r8$classId choosing the behaviour. It touches only the model's mutableState and
 * mutableFilters, which back the state and filters that the same model exposes.
 */
package com.misano.feature.timeline.month;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

/*
 * 状态收集器:
 *   classId 0 -> 收到布尔值后以 CAS 循环把状态的第一个标志置为 true
 *   其他      -> 把收到的映射写入筛选状态
 */
public final class MonthStateCollector implements FlowCollector {
    public final int $r8$classId;
    public final TimelineMonthStateModel this$0;

    public MonthStateCollector(TimelineMonthStateModel timelineMonthStateModel, int classId) {
        this.$r8$classId = classId;
        this.this$0 = timelineMonthStateModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0: {
                X0_2 stateFlow = this.this$0.mutableState;
                while (true) {
                    Object value = stateFlow.getValue();
                    MonthUiState monthUiState = (MonthUiState) value;
                    // Mask 6 marks the second and third parameters as defaulted, so they keep
                    // their current values and only the first is replaced with true.
                    MonthUiState updated = MonthUiState.copy$default(monthUiState, true, null, 6);
                    if (stateFlow.i(value, updated)) {
                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                this.this$0.mutableFilters.j((Map) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
