/*
 * Two as-needed dose kinds, AsNeeded and Emergency, each bound to an icon drawable id, a text
 * string id and a headline string id from R. The ids are read through getters, and getEntries
 * returns an EnumEntries list built once from values().
 */
package com.misano.feature.insights.insights.ui;

import com.misano.feature.insights.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AsNeededState$AsNeededType {
   AsNeeded(R.drawable.ic_as_needed_dose, R.string.as_needed_type_as_needed_text, R.string.as_needed_type_as_needed_headline),
   Emergency(R.drawable.ic_emergency_dose, R.string.as_needed_type_emergency_text, R.string.as_needed_type_emergency_headline);

   /**
    * Built once at class initialization, in declaration order: AsNeeded, then Emergency.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int icon;
   private final int text;
   private final int headline;

   AsNeededState$AsNeededType(int icon, int text, int headline) {
      this.icon = icon;
      this.text = text;
      this.headline = headline;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final int getHeadline() {
      return this.headline;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final int getText() {
      return this.text;
   }
}
