/*
 * Pairs a TimelineEventSource with a TimeFormatter, both set once in the constructor in field
 * order.
 */
package com.misano.feature.timeline.day.core;

import com.misano.core.ext.TimeFormatter;

public final class DayFilterDeps {

  public final TimelineEventSource collector;

  public final TimeFormatter dispatcher;

  public DayFilterDeps(TimelineEventSource collector, TimeFormatter dispatcher) {
    this.collector = collector;
    this.dispatcher = dispatcher;
  }
}
