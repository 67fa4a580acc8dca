/*
 * Stores every argument of one ClearRememberedSheet call so that Compose can run the call again
 * later. On invoke it takes the Composer from its first argument, then unboxes and discards the
 * second. It then forwards the stored state, the callbacks and both flag words to
 * ClearRememberedSheet. The changed word gets its lowest bit set first, and each flag word passes
 * through d_2.f0 before the call.
 */
package com.misano.feature.insights.insights.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda that calls {@link InsightsScreenContentKt#ClearRememberedSheet} again with its original arguments.
 */
public final class InsightsScreenContent implements Function2 {
   public final State state;
   public final Function1 onSelectInsight;
   public final Function1 onDismiss;
   public final Function1 onAddSeizure;
   public final Function1 onAddAura;
   public final Function1 onAddMedication;
   public final Function1 onAddSideEffect;
   public final Function1 onAddJournal;
   public final Function0 onAsNeeded;
   public final Function0 onHealthData;
   public final Function1 onChangeType;
   public final Function0 onSharing;
   public final Function0 onOpenDetails;
   public final Function0 onNavigate;
   /**
    * Flag word from the original call; invoke ORs in 1 before forwarding, so a stored 6 goes on as
    * 7.
    */
   public final int changed;
   public final int defaults;

   public InsightsScreenContent(State state, Function1 onSelectInsight, Function1 onDismiss, Function1 onAddSeizure,
         Function1 onAddAura, Function1 onAddMedication, Function1 onAddSideEffect, Function1 onAddJournal,
         Function0 onAsNeeded, Function0 onHealthData, Function1 onChangeType, Function0 onSharing, Function0 onOpenDetails,
         Function0 onNavigate, int changed, int defaults) {
      this.state = state;
      this.onSelectInsight = onSelectInsight;
      this.onDismiss = onDismiss;
      this.onAddSeizure = onAddSeizure;
      this.onAddAura = onAddAura;
      this.onAddMedication = onAddMedication;
      this.onAddSideEffect = onAddSideEffect;
      this.onAddJournal = onAddJournal;
      this.onAsNeeded = onAsNeeded;
      this.onHealthData = onHealthData;
      this.onChangeType = onChangeType;
      this.onSharing = onSharing;
      this.onOpenDetails = onOpenDetails;
      this.onNavigate = onNavigate;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The composer is the one supplied to this invoke, not one saved at construction.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      int changedFlags = androidx.compose.runtime.d_2.f0(changed | 1);
      // Unlike changed, defaults goes to d_2.f0 with no bit added.
      int defaultFlags = androidx.compose.runtime.d_2.f0(defaults);
      InsightsScreenContentKt.ClearRememberedSheet(state, onSelectInsight, onDismiss, onAddSeizure, onAddAura,
            onAddMedication, onAddSideEffect, onAddJournal, onAsNeeded, onHealthData, onChangeType, onSharing,
            onOpenDetails, onNavigate, composer, changedFlags, defaultFlags);
      return Unit.INSTANCE;
   }
}
