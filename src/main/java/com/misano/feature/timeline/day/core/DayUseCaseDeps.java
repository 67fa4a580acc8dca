/*
 * Pairs a TimelineEventSource with a TimeFormatter, both fixed at construction, in the same shape
 * as DayFilterDeps.
 */
package com.misano.feature.timeline.day.core;

import com.misano.core.ext.TimeFormatter;

public final class DayUseCaseDeps {

  public final TimelineEventSource collector;

  public final TimeFormatter dispatcher;

  public DayUseCaseDeps(TimelineEventSource collector, TimeFormatter dispatcher) {
    this.collector = collector;
    this.dispatcher = dispatcher;
  }
}
