/*
 * Wraps an appointment and a one-argument callback into a no-argument action. Kind 0 passes the
 * appointment itself and any other kind passes its questionnaire id. The callback must therefore
 * accept whichever type its kind sends.
 */
package com.misano.feature.timeline.day.ui;

import com.misano.feature.timeline.day.Appointment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DayActionCallback implements Function0 {

  public final int kind;

  public final Function1 callback;

  public final Appointment2 item;

  public DayActionCallback(Function1 callback, Appointment2 item, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        {
          final Appointment2 appointment = item;

          callback.invoke(appointment);

          return Unit.INSTANCE;
        }
      default:
        {
          final String url = item.getQuestionnaireId();

          callback.invoke(url);

          return Unit.INSTANCE;
        }
    }
  }
}
