/*
 * Orders MedicationEventType values by declaration order and returns the ordinal difference boxed
 * as an Integer; for example, TAKEN_LATE against UPCOMING gives 5 - 0 = 5.
 */
package com.misano.feature.timeline.day.core;

import com.misano.feature.timeline.day.MedicationEventType;
import kotlin.jvm.functions.Function2;

public final class MedicationEventTypeComparator implements Function2 {

  @Override
  public final Object invoke(Object left, Object right) {
    final MedicationEventType t1 = (MedicationEventType) left;
    final MedicationEventType t2 = (MedicationEventType) right;

    return t1.ordinal() - t2.ordinal();
  }
}
