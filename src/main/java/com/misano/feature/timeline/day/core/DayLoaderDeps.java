/*
 * Holds a ResourceProvider, a TimeFormatter and a TimelineEventSource, each set once; the
 * constructor parameters and the fields share one order.
 */
package com.misano.feature.timeline.day.core;

import com.misano.core.ext.TimeFormatter;
import resources.ResourceProvider;

public final class DayLoaderDeps {

  public final ResourceProvider repository;

  public final TimeFormatter dispatcher;

  public final TimelineEventSource collector;

  public DayLoaderDeps(
      ResourceProvider repository, TimeFormatter dispatcher, TimelineEventSource collector) {
    this.repository = repository;
    this.dispatcher = dispatcher;
    this.collector = collector;
  }
}
