/*
 * Maps the integer classId, fixed at construction, to one event object, hands that object to the
 * captured onEvent callback, then runs onDone and returns Unit. All fields are final and nothing
 * else is stored, so each call on one instance repeats the same two calls with the same event.
 */
package com.misano.feature.logging.aura;

import com.misano.feature.logging.medication.view.MedicationViewEvent;
import com.misano.feature.logging.sideeffect.SimpleChange;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseDeletedEvent;
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseSavedEvent;
import com.misano.feature.logging.singlemeddose.SingleMedDoseDeletedEvent;
import com.misano.feature.logging.singlemeddose.SingleMedDoseSavedEvent;

import kotlin.Unit;

/**
 * Every classId sends one singleton event and then calls onDone. Any unlisted classId, including a
 * negative one, falls to default and sends SingleMedDoseDeletedEvent.
 */
public final class EventDispatchAction implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function0 $onDone;
  
  /**
   * Receives the chosen event object; its return value is discarded, as is the one from onDone.
   */
  public final kotlin.jvm.functions.Function1 $onEvent;
  
  public final int classId;
  
  /**
   * Argument order differs from field order: onEvent, then onDone, then classId. classId is not
   * range-checked, so a value such as 9 reaches default.
   */
  public EventDispatchAction(kotlin.jvm.functions.Function1 $onEvent, kotlin.jvm.functions.Function0 $onDone, int classId) {
    this.classId = classId;
    this.$onEvent = $onEvent;
    this.$onDone = $onDone;
  }
  
  @Override
  public final Object invoke() {
    // These two locals are reused by every case that returns inside the switch.
    kotlin.jvm.functions.Function1 onEvent;
    Object object;
    // Each classId sends its own event, then runs the completion callback
    switch (classId) {
      // Mapping: 0 DeleteAura, 1 SaveAura, 2 MedicationViewEvent, 3 SimpleChange.first, 4
      // SimpleChange.second, 5 SingleDeviceDoseSavedEvent, 6 SingleDeviceDoseDeletedEvent, 7
      // SingleMedDoseSavedEvent, any other SingleMedDoseDeletedEvent.
      default:
        onEvent = this.$onEvent;
        object = SingleMedDoseDeletedEvent.INSTANCE;
        onEvent.invoke(object);
        // onDone always runs after onEvent, never before. If onEvent throws, onDone does not run.
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 7:
        onEvent = this.$onEvent;
        object = SingleMedDoseSavedEvent.INSTANCE;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 6:
        onEvent = this.$onEvent;
        object = SingleDeviceDoseDeletedEvent.INSTANCE;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 5:
        onEvent = this.$onEvent;
        object = SingleDeviceDoseSavedEvent.INSTANCE;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 4:
        onEvent = this.$onEvent;
        object = SimpleChange.second;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 3:
        onEvent = this.$onEvent;
        object = SimpleChange.first;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 2:
        onEvent = this.$onEvent;
        object = MedicationViewEvent.INSTANCE;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 1:
        onEvent = this.$onEvent;
        object = SaveAura.INSTANCE;
        onEvent.invoke(object);
        this.$onDone.invoke();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    // Case 0 breaks out of the switch and lands here, the only path with its own locals; it sends
    // DeleteAura and then calls onDone, like the other cases.
    kotlin.jvm.functions.Function1 onEventCallback = this.$onEvent;
    Object object2 = DeleteAura.INSTANCE;
    onEventCallback.invoke(object2);
    this.$onDone.invoke();
    return Unit.INSTANCE;
  }
}
