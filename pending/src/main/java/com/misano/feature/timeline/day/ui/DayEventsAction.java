/*
 * Turns a stored target into a no-argument action chosen by kind. Kind 0 delegates to a card-view
 * helper and returns its result, kind 1 calls showLoading on a TimelineView, and any other kind
 * sends AddEventClicked to a one-argument function.
 */
package com.misano.feature.timeline.day.ui;

import com.misano.feature.timeline.AddEventClicked;
import com.misano.feature.timeline.TimelineView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DayEventsAction implements Function0 {

  public final int kind;

  public final Object target;

  public DayEventsAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // Each branch casts target to a different type, so kind and target must agree or the cast
    // throws.
    switch (kind) {
      case 0:
        return DayEventsCardViewKt$DayEventsCardView$1$1.c(
            (androidx.compose.foundation.lazy.r_2) target);
      case 1:
        ((TimelineView) target).showLoading();

        return Unit.INSTANCE;
      default:
        {
          final AddEventClicked action = AddEventClicked.INSTANCE;

          ((Function1) target).invoke(action);

          return Unit.INSTANCE;
        }
    }
  }
}
