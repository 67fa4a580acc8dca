/*
 * Adapts a source flow so that each collect call wraps the downstream collector in one of four
 * collector types chosen by variant, then collects the source into that wrapper. The variant is
 * fixed at construction, so a given instance picks the same wrapper on every call. Each branch
 * hands back the coroutine suspension marker unchanged when collection suspends, and Unit
 * otherwise.
 */
package com.misano.feature.home.hometasks.core;

import com.misano.feature.insights.insights.ui.MappedFlowCollector;
import com.misano.feature.timeline.MissingEventsTooltipCollector;
import com.misano.feature.timeline.day.SyncStateFlowCollector;
import com.misano.feature.timeline.month.IsLoadingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.W0_2;

// Wraps the source flow with the collector selected by the variant.
public final class TransformingFlow implements Flow {
   /**
    * Values 2 to 4 pick a specific collector; any other value, negative included, falls to
    * IsLoadingCollector.
    */
   public final int variant;
   /**
    * Source that every branch collects; the downstream collector never sees it directly, only
    * through the chosen wrapper.
    */
   public final W0_2 flow;

   public TransformingFlow(W0_2 flow, int variant) {
      this.variant = variant;
      this.flow = flow;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      switch (this.variant) {
         case 2:
            MappedFlowCollector mappedCollector = new MappedFlowCollector(collector);
            result = this.flow.collect(mappedCollector, continuation);
            // The marker must pass through untouched so the caller suspends too; any finished
            // result is replaced by Unit, so callers of collect only ever see the marker or Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 3:
            MissingEventsTooltipCollector tooltipCollector = new MissingEventsTooltipCollector(collector);
            result = this.flow.collect(tooltipCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 4:
            SyncStateFlowCollector syncCollector = new SyncStateFlowCollector(collector);
            result = this.flow.collect(syncCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         default:
            IsLoadingCollector loadingCollector = new IsLoadingCollector(collector);
            result = this.flow.collect(loadingCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
      }
   }
}
