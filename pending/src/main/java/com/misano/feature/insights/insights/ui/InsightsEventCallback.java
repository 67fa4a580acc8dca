/*
 * Turns a no-argument call into one fixed insights event for a stored callback. The integer kind
 * fixes both the event and the number of arguments the callback takes. Kinds 0 to 4 hand a
 * singleton event object to a one-argument function: open for 0, close for 1 and 2, share for 3,
 * back for 4. Any other kind calls a two-argument function with InsightType.HealthData and null.
 * Each branch returns Unit.INSTANCE.
 */
package com.misano.feature.insights.insights.ui;

import com.misano.feature.insights.InsightType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

/**
 * No-argument callback shared by several lambdas; {@code kind} selects which event is sent.
 */
public final class InsightsEventCallback implements Function0 {
   /**
    * Set once in the constructor, so one instance always sends the same event.
    */
   public final int kind;
   /**
    * Kept as the general Function type and cast in each branch of invoke.
    */
   public final Function callback;

   public InsightsEventCallback(Function callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // callback must be an Function1 for kinds 0 to 4 and an Function2 for any other kind; a mismatch
      // throws ClassCastException when invoked.
      switch (kind) {
         case 0:
            {
               InsightsOpenEvent event = InsightsOpenEvent.INSTANCE;
               ((Function1) callback).invoke(event);
               return Unit.INSTANCE;
            }
         case 1:
            {
               InsightsCloseEvent event = InsightsCloseEvent.INSTANCE;
               ((Function1) callback).invoke(event);
               return Unit.INSTANCE;
            }
         case 2:
            {
               InsightsCloseEvent event = InsightsCloseEvent.INSTANCE;
               ((Function1) callback).invoke(event);
               return Unit.INSTANCE;
            }
         case 3:
            {
               InsightsShareEvent event = InsightsShareEvent.INSTANCE;
               ((Function1) callback).invoke(event);
               return Unit.INSTANCE;
            }
         case 4:
            {
               InsightsBackEvent event = InsightsBackEvent.INSTANCE;
               ((Function1) callback).invoke(event);
               return Unit.INSTANCE;
            }
         default:
            {
               InsightType type = InsightType.HealthData;
               ((Function2) callback).invoke(type, null);
               return Unit.INSTANCE;
            }
      }
   }
}
