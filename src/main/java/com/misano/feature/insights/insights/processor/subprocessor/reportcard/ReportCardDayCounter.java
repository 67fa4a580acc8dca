/*
 * Counts the distinct days of year covered by a list of sleep events.
 */
package com.misano.feature.insights.insights.processor.subprocessor.reportcard;

import java.util.ArrayList;
import java.util.List;

import com.misano.core.ext.TimeFormatter;
import health.events.SleepEvent;
import kotlin.collections.CollectionsKt;
import resources.ResourceProvider;

public final class ReportCardDayCounter {

  public final ResourceProvider resourceProvider;

  public final TimeFormatter timeFormatter;

  public ReportCardDayCounter(ResourceProvider resourceProvider, TimeFormatter timeFormatter) {
    this.resourceProvider = resourceProvider;
    this.timeFormatter = timeFormatter;
  }

  /**
   * Counts the distinct days of year among events with a non-zero duration.
   * Never returns less than 1.
   */
  public static int countDistinctDays(List events) {
    ArrayList filter = new ArrayList<>();
    for (Object item : events) {
      // Each element is cast to SleepEvent, so any other element type throws ClassCastException.
      if (((SleepEvent) item).getDuration() == 0) {
        continue;
      }
      filter.add(item);
    }

    ArrayList days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filter, 10));
    for (SleepEvent it : (ArrayList<SleepEvent>) filter) {
      // Only the day of year is kept, so events on day 40 of two different years count as one day.
      days.add(Integer.valueOf(it.getDate().getDayOfYear()));
    }

    int countDistinct = CollectionsKt.toSet(days).size();
    // An empty list, or one with only zero-duration events, gives 0 distinct days and is reported
    // as 1.
    return countDistinct < 1 ? 1 : countDistinct;
  }
}
