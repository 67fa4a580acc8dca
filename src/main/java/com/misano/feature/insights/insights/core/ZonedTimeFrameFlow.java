/*
 * Wraps an upstream Flow and, when collected, feeds it into one of two collector adapters built
 * around the downstream collector. Mode 0 builds a DayCountCollector from three ZonedDateTime
 * values, a Function1 and a TimeFrame. Mode 1 builds a MonthEventsCombiner from an
 * ObserveMonthEventsUseCase, two Temporal.DateTime values and two LocalDate values. Five untyped
 * fields are shared by both modes and cast back in collect, so what each holds depends on which
 * constructor set mode.
 */
package com.misano.feature.insights.insights.core;

import com.amplifyframework.core.model.temporal.Temporal;
import com.misano.feature.timeline.month.core.MonthEventsCombiner;
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase;

import java.time.LocalDate;
import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ZonedTimeFrameFlow implements Flow {
    // 0: time frame collector, 1: month events collector
    public final int mode;
    public final Flow upstream;
    /**
     * In mode 0, firstValue, startTime and endTime are ZonedDateTime, dateRange is an Function1 and
     * timeFrame is a TimeFrame. In mode 1, firstValue is the use case and startTime and endTime
     * are Temporal.DateTime.
     */
    public final Object firstValue, startTime, endTime, dateRange, timeFrame;

    public ZonedTimeFrameFlow(Flow upstream,
                              ZonedDateTime firstValue,
                              ZonedDateTime startTime,
                              Function1 dateRange,
                              TimeFrame timeFrame,
                              ZonedDateTime endTime){
        this.mode = 0;
        this.upstream = upstream;
        this.firstValue = firstValue;
        this.startTime = startTime;
        this.dateRange = dateRange;
        this.timeFrame = timeFrame;
        this.endTime = endTime;
    }

    /**
     * In mode 1, dateRange stores startDate and timeFrame stores endDate, whatever their names
     * suggest; collect reads them back in that pairing.
     */
    public ZonedTimeFrameFlow(Flow upstream,
                              ObserveMonthEventsUseCase useCase,
                              Temporal.DateTime startTime,
                              Temporal.DateTime endTime,
                              LocalDate startDate,
                              LocalDate endDate){
        this.mode = 1;
        this.upstream = upstream;
        this.firstValue = useCase;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dateRange = startDate;
        this.timeFrame = endDate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // mode is final and is set to 0 or 1 only by the two constructors, so these cases cover
        // every instance.
        switch(this.mode){
            case 0:
                ZonedDateTime startTime = (ZonedDateTime) this.startTime;
                Function1 dateRange = (Function1) this.dateRange;
                ZonedDateTime starterSource = (ZonedDateTime) this.firstValue;
                TimeFrame timeFrame = (TimeFrame) this.timeFrame;
                ZonedDateTime endTime = (ZonedDateTime) this.endTime;
                // The arguments follow the mode 0 constructor order: firstValue, startTime,
                // dateRange, timeFrame, endTime.
                DayCountCollector collection = new DayCountCollector(collector, starterSource, startTime, dateRange, timeFrame, endTime);
                Object collectFlow = this.upstream.collect(collection, continuation);
                if(collectFlow == CoroutineSingletons.COROUTINE_SUSPENDED){
                    return collectFlow;
                }
                break;

            case 1:
                LocalDate startDate = (LocalDate) this.dateRange;
                LocalDate endDate = (LocalDate) this.timeFrame;
                ObserveMonthEventsUseCase eventsUseCase = (ObserveMonthEventsUseCase) this.firstValue;
                Temporal.DateTime startDateTime = (Temporal.DateTime) this.startTime;
                Temporal.DateTime endDateTime = (Temporal.DateTime) this.endTime;
                // The two LocalDate values come last, after the Temporal.DateTime bounds, matching
                // the mode 1 constructor's parameter order.
                MonthEventsCombiner combiner = new MonthEventsCombiner(collector, eventsUseCase, startDateTime, endDateTime, startDate, endDate);
                Object collectMonthFlow = this.upstream.collect(combiner, continuation);
                // Suspension is passed straight back so that the caller resumes later through the
                // continuation.
                if(collectMonthFlow == CoroutineSingletons.COROUTINE_SUSPENDED){
                    return collectMonthFlow;
                }
                break;
        }
        // Reached once upstream completes without suspending.
        return Unit.INSTANCE;
    }
}
