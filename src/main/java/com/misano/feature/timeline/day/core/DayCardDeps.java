/*
 * Bundles an Android context, a TimelineEventSource, a TimeFormatter stored as dispatcher and a
 * ResourceProvider stored as timeProvider. All four are fixed at construction, and the constructor
 * parameters follow the field order.
 */
package com.misano.feature.timeline.day.core;

import android.content.Context;
import com.misano.core.ext.TimeFormatter;
import resources.ResourceProvider;

public final class DayCardDeps {

  public final Context context;

  public final TimelineEventSource collector;

  public final TimeFormatter dispatcher;

  public final ResourceProvider timeProvider;

  public DayCardDeps(
      Context context,
      TimelineEventSource collector,
      TimeFormatter dispatcher,
      ResourceProvider timeProvider) {
    this.context = context;
    this.collector = collector;
    this.dispatcher = dispatcher;
    this.timeProvider = timeProvider;
  }
}
