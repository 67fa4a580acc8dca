/*
 * Sends one fixed settings event object to onEvent when invoked with no arguments, so a click
 * callback can be built from a callback and an index alone. The index chosen at construction
 * selects which shared instance is sent, and the call always returns Unit.
 */
package com.misano.feature.settings.settings.ui;

import kotlin.Unit;

public final class EventSender implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final kotlin.jvm.functions.Function1 onEvent;

   /**
    * The arguments come in the order (output, index), the reverse of the field order, and output
    * becomes onEvent.
    */
   public EventSender(kotlin.jvm.functions.Function1 output, int index) {
      this.index = index;
      this.onEvent = output;
   }

   @Override
   public final Object invoke() {
      Object event;
      // Each case passes a static shared instance, so repeated clicks send the same object each
      // time rather than a new one.
      switch(this.index) {
         case 0:
            event = BottomSheetEvent.instance;
            this.onEvent.invoke(event);
            break;
         case 1:
            event = MedicationLoggingState.instance;
            this.onEvent.invoke(event);
            break;
         case 2:
            event = SeizureIdProvider.instance;
            this.onEvent.invoke(event);
            break;
         case 3:
            // Indices 3 and 6 both send CloseBottomSheet.INSTANCE, so two different triggers
            // produce events that compare equal.
            event = CloseBottomSheet.INSTANCE;
            this.onEvent.invoke(event);
            break;
         case 4:
            event = DeviceSwipeState.instance;
            this.onEvent.invoke(event);
            break;
         case 5:
            event = HealthDataState.instance;
            this.onEvent.invoke(event);
            break;
         case 6:
            event = CloseBottomSheet.INSTANCE;
            this.onEvent.invoke(event);
            break;
         case 7:
            event = SaveError.instance;
            this.onEvent.invoke(event);
            break;
         case 8:
            event = Navigate.instance;
            this.onEvent.invoke(event);
            break;
         case 9:
            event = DeleteError.instance;
            this.onEvent.invoke(event);
            break;
         case 10:
            event = Dismiss.instance;
            this.onEvent.invoke(event);
            break;
         case 11:
            event = BottomSheetAction.instance;
            this.onEvent.invoke(event);
            break;
         case 12:
            event = LoadError.instance;
            this.onEvent.invoke(event);
            break;
         case 13:
            event = Export.instance;
            this.onEvent.invoke(event);
            break;
         case 14:
            event = ProfileSeizureDetailFragmentArgs.instance;
            this.onEvent.invoke(event);
            break;
         case 15:
            event = TotalsGraphData.instance;
            this.onEvent.invoke(event);
            break;
         // Any index above 15 or below 0 lands here and sends ListMapper.instance. For example,
         // both 16 and -1 do.
         default:
            event = ListMapper.instance;
            this.onEvent.invoke(event);
      }

      return Unit.INSTANCE;
   }
}
