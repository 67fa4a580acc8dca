/*
 * Binds a day item to a TimelineView action: kind 0 shows details and any other kind shows a
 * message, both keyed by the item's id.
 */
package com.misano.feature.timeline.day.ui;

import com.misano.feature.timeline.TimelineView;
import com.misano.feature.timeline.day.DayItem;
import com.misano.feature.timeline.day.Seizure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DayItemClickAction implements Function0 {

  public final int kind;

  public final TimelineView view;

  public final DayItem item;

  public DayItemClickAction(TimelineView view, DayItem item, int kind) {
    this.kind = kind;
    this.view = view;
    this.item = item;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      // Both branches cast item to Seizure, so any other DayItem throws ClassCastException here.
      case 0:
        {
          final String id = ((Seizure) item).getId();

          view.showDetails(id);

          return Unit.INSTANCE;
        }
      default:
        {
          final String id = ((Seizure) item).getId();

          view.showMessage(id);

          return Unit.INSTANCE;
        }
    }
  }
}
