/*
 * Holds a TimelineEventSource, a TimeFormatter and a ResourceProvider, all set once at
 * construction.
 */
package com.misano.feature.timeline.day.core;

import com.misano.core.ext.TimeFormatter;
import resources.ResourceProvider;

public final class DayRefreshDeps {

  public final TimelineEventSource collector;

  public final TimeFormatter dispatcher;

  public final ResourceProvider repository;

  public DayRefreshDeps(
      ResourceProvider repository, TimeFormatter dispatcher, TimelineEventSource collector) {
    this.collector = collector;
    this.dispatcher = dispatcher;
    this.repository = repository;
  }
}
