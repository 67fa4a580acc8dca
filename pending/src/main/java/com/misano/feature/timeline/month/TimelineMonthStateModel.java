/*
 * Holds the month timeline's UI state and filter map as two mutable flows, each wrapped in a K0_2
 * for readers, and starts their observers on request. MonthStateCollector writes into both mutable
 * flows, so state and filters reflect whatever it receives. initObservers is a suspending entry
 * point and has to be called from a coroutine.
 */
package com.misano.feature.timeline.month;

import com.google.android.gms.internal.mlkit_vision_common.K2_2;

import app.sync.AnalyticsTracker;
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

/*
 * StateModel: 月历状态, 持有 UI 状态流和筛选映射流
 */
public final class TimelineMonthStateModel {
    public final ObserveMonthEventsUseCase coreRepository;
    public final X0_2 mutableFilters;
    public final X0_2 mutableState;
    public final AnalyticsTracker preferences;
    public final K0_2 state;
    public final K0_2 filters;
    public final Y5.EventSource eventSource;

    public TimelineMonthStateModel(ObserveMonthEventsUseCase coreRepository, AnalyticsTracker preferences, Y5.EventSource eventSource) {
        this.coreRepository = coreRepository;
        this.preferences = preferences;
        this.eventSource = eventSource;
        X0_2 stateFlow = m_2.c(MonthUiState.DEFAULT);
        this.mutableState = stateFlow;
        // state and mutableState share one flow object, so readers of state observe whatever is
        // written through mutableState.
        this.state = new K0_2(stateFlow);
        kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2 orderedMap = kotlinx.collections.immutable.implementations.persistentOrderedMap.b_2.f;
        this.mutableFilters = m_2.c(K2_2.b());
        this.filters = new K0_2(this.mutableFilters);
    }

    /*
     * 切换到后台调度器启动观察者
     */
    public final Object initObservers(Continuation continuation) {
        jb.e_2 dispatcher = L_2.a;
        Object result = C_2.P(jb.d_2.d, new TimelineMonthStateModel$initObservers$2(this, null), continuation);
        // If the block suspends, the marker is passed back so the caller suspends too; a completed
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
