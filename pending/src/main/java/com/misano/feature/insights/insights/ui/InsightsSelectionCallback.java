/*
 * Binds a one-argument selection callback to an item, so that a no-argument call sends a new
 * LaunchReportSheetClick with that item's insight type. Kind 0 reads the type from an
 * InsightsCardItem, and any other kind reads it from an InsightsChartItem.
 */
package com.misano.feature.insights.insights.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Sends a {@link LaunchReportSheetClick} for the insight type of the given item.
 */
public final class InsightsSelectionCallback implements Function0 {
   public final int kind;
   public final Function1 onSelect;
   /**
    * Must be the class that kind expects, or invoke throws ClassCastException.
    */
   public final InsightsItemSource item;

   public InsightsSelectionCallback(Function1 onSelect, InsightsItemSource item, int kind) {
      this.kind = kind;
      this.onSelect = onSelect;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            {
               LaunchReportSheetClick click = new LaunchReportSheetClick(((InsightsCardItem) item).insightType);
               onSelect.invoke(click);
               return Unit.INSTANCE;
            }
         default:
            {
               LaunchReportSheetClick click = new LaunchReportSheetClick(((InsightsChartItem) item).insightType);
               onSelect.invoke(click);
               return Unit.INSTANCE;
            }
      }
   }
}
