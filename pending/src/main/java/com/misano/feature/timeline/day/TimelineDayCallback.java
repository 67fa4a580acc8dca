/*
 * Wraps one stored target as a no-argument callback whose behavior is fixed by kind. Kinds 0, 1
 * and 2 send the PreviousDayClicked, NextDayClicked or TodayClicked singleton to the target as a
 * one-argument function and return Unit. Any other kind passes the target to
 * TimelineDayViewKt$Renderer$2$1.c and returns that call's result.
 */
package com.misano.feature.timeline.day;

import com.misano.feature.timeline.NextDayClicked;
import com.misano.feature.timeline.PreviousDayClicked;
import com.misano.feature.timeline.TodayClicked;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimelineDayCallback implements Function0 {

  public final int kind;

  public final Object target;

  public TimelineDayCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // The target's runtime type must suit the kind. A mismatch throws ClassCastException at the
    // cast in that branch.
    switch (kind) {
      case 0:
        {
          final PreviousDayClicked event = PreviousDayClicked.INSTANCE;

          ((Function1) target).invoke(event);

          return Unit.INSTANCE;
        }
      case 1:
        {
          final NextDayClicked event = NextDayClicked.INSTANCE;

          ((Function1) target).invoke(event);

          return Unit.INSTANCE;
        }
      case 2:
        {
          final TodayClicked event = TodayClicked.INSTANCE;

          ((Function1) target).invoke(event);

          return Unit.INSTANCE;
        }
      default:
        return TimelineDayViewKt$Renderer$2$1.c((androidx.compose.foundation.pager.p_2) target);
    }
  }
}
