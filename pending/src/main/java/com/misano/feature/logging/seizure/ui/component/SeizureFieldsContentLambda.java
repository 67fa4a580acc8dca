/*
 * Carries five values captured from a composable call and, when invoked with a Composer, replays
 * them into SeizureEventComponents.VideoProcessingIndicator; the second invoke argument is never
 * read.
 */
package com.misano.feature.logging.seizure.ui.component;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SeizureFieldsContentLambda implements n_2 {
   public final int duration;
   public final int endHour;
   public final Float startHour;
   public final int endMinute;
   public final int startMinute;

   public SeizureFieldsContentLambda(int duration, int endHour, Float startHour, int endMinute, int startMinute) {
      this.duration = duration;
      this.endHour = endHour;
      this.startHour = startHour;
      this.endMinute = endMinute;
      this.startMinute = startMinute;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The stored endMinute fills the changed-flags slot: bit 0 is forced on before
      // updateChangedFlags, so a stored 6 becomes 7, while startMinute goes in as the final
      // argument.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.endMinute | 1);
      Float startHour = this.startHour;
      int startMinute = this.startMinute;
      SeizureEventComponents.VideoProcessingIndicator(this.duration, this.endHour, startHour, composer, changedFlags, startMinute);
      return Unit.INSTANCE;
   }
}
