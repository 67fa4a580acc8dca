/*
 * Wraps a medication event and a one-argument callback into a no-argument action chosen by kind.
 * Kind 0 builds a LogAllMedications from the event's medication-and-time ids and its timestamp,
 * then sends it. Any other kind sends the event itself.
 */
package com.misano.feature.timeline.day.ui;

import com.misano.feature.timeline.LogAllMedications;
import com.misano.feature.timeline.day.MedicationEvent2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DayTabAction implements Function0 {

  public final int kind;

  public final Function1 callback;

  public final MedicationEvent2 medEvent;

  public DayTabAction(
      final Function1 callback, final MedicationEvent2 medEvent, final int kind) {
    this.kind = kind;
    this.callback = callback;
    this.medEvent = medEvent;
  }

  public Object invoke() {
    switch (kind) {
      case 0:
        {
          final MedicationEvent2 nowFrom = medEvent;
          // A new LogAllMedications is built on every invoke, so repeated calls each send a fresh
          // object.
          final LogAllMedications logAllMedications =
              new LogAllMedications(nowFrom.getMedAndTimeIds(), nowFrom.getTimeStamp());

          callback.invoke(logAllMedications);

          return Unit.INSTANCE;
        }
      default:
        {
          final MedicationEvent2 nowFrom = medEvent;

          callback.invoke((nowFrom));

          return Unit.INSTANCE;
        }
    }
  }
}
