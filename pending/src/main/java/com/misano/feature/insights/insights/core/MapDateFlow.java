/*
 * Wraps an upstream Flow so that collecting it feeds upstream values into one of two collector
 * adapters built around the downstream collector. The constructor picks the variant. Mode 0 builds
 * a ValuedEventsCollector from a map, two Function1 values and an EventsForUseCase. Mode 1 builds
 * a DayEventsMapCollector from DayViewModelDeps, a LocalDate and two Temporal.DateTime bounds.
 * Both variants share four untyped fields, which collect casts back to the types its mode expects,
 * so each field must hold what its constructor stored.
 */
package com.misano.feature.insights.insights.core;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.feature.timeline.day.core.DayEventsMapCollector;
import com.misano.feature.timeline.day.core.DayViewModelDeps;

import java.time.LocalDate;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MapDateFlow implements Flow {
    // 0: valued events collector, 1: day events collector
    public final int mode;
    public final Flow upstream;
    /**
     * These are typed as Object because their content depends on mode, and the casts in collect
     * rely on the matching constructor having stored the right types.
     */
    public final Object dayMap, date, startTime, endTime;

    /**
     * In mode 0, startTime holds an EventsForUseCase, and date and endTime hold Function1 values,
     * whatever their names suggest.
     */
    public MapDateFlow(Flow upstream, Map dayMap,
                       Function1 date, EventsForUseCase startTime, Function1 endTime){
        this.mode = 0;
        this.upstream = upstream;
        this.dayMap = dayMap;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * In mode 1, dayMap holds DayViewModelDeps and date holds a LocalDate, while startTime and
     * endTime are the two Temporal.DateTime bounds.
     */
    public MapDateFlow(Flow upstream, DayViewModelDeps dayMap, LocalDate date, Temporal.DateTime startTime, Temporal.DateTime endTime){
        this.mode = 1;
        this.upstream = upstream;
        this.dayMap = dayMap;
        this.date = date;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch(this.mode){
            case 0:
                Map dayMap = (Map) this.dayMap;
                Function1 date = (Function1) this.date;
                EventsForUseCase startTime = (EventsForUseCase) this.startTime;
                Function1 endTime = (Function1) this.endTime;
                ValuedEventsCollector mapper = new ValuedEventsCollector(collector, dayMap, date, startTime, endTime);
                Object start = this.upstream.collect(mapper, continuation);
                // Returning the suspension marker hands control back to the coroutine machinery,
                // which resumes through the continuation; otherwise upstream has finished and Unit
                // is returned below.
                if(start == CoroutineSingletons.COROUTINE_SUSPENDED){
                    return start;
                }
                break;
            case 1:
                Temporal.DateTime startTime1 = (Temporal.DateTime) this.startTime;
                Temporal.DateTime endTime1 = (Temporal.DateTime) this.endTime;
                DayViewModelDeps dayViewModelDeps = (DayViewModelDeps) this.dayMap;
                LocalDate localDateTime = (LocalDate) this.date;
                DayEventsMapCollector dayMapper = new DayEventsMapCollector(collector, dayViewModelDeps, localDateTime, startTime1, endTime1);
                Object mapStart = this.upstream.collect(dayMapper, continuation);
                if(mapStart == CoroutineSingletons.COROUTINE_SUSPENDED){
                    return mapStart;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
