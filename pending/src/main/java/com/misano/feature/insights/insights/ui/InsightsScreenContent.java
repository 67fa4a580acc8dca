package com.misano.feature.insights.insights.ui;

import androidx.compose.runtime.Composer;
import functions.Action;
import functions.Action1;
import functions.Action2;
import kotlin.Unit;

/**
 * Restart lambda that calls {@link InsightsScreenContentKt#ClearRememberedSheet} again with its original arguments.
 */
public final class InsightsScreenContent implements Action2 {
   public final State state;
   public final Action1 onSelectInsight;
   public final Action1 onDismiss;
   public final Action1 onAddSeizure;
   public final Action1 onAddAura;
   public final Action1 onAddMedication;
   public final Action1 onAddSideEffect;
   public final Action1 onAddJournal;
   public final Action onAsNeeded;
   public final Action onHealthData;
   public final Action1 onChangeType;
   public final Action onSharing;
   public final Action onOpenDetails;
   public final Action onNavigate;
   /**
    * changed and defaults are the flag values of the original call, kept so the restart can repeat
    * it.
    */
   public final int changed;
   public final int defaults;

   public InsightsScreenContent(State state, Action1 onSelectInsight, Action1 onDismiss, Action1 onAddSeizure,
         Action1 onAddAura, Action1 onAddMedication, Action1 onAddSideEffect, Action1 onAddJournal,
         Action onAsNeeded, Action onHealthData, Action1 onChangeType, Action onSharing, Action onOpenDetails,
         Action onNavigate, int changed, int defaults) {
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
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The low bit is set on the stored changed flags before they go through d_2.f0, so 4 becomes
      // 5; defaults is passed without that bit.
      int changedFlags = androidx.compose.runtime.d_2.f0(changed | 1);
      int defaultFlags = androidx.compose.runtime.d_2.f0(defaults);
      // Arguments must stay in ClearRememberedSheet's parameter order; the callbacks are passed
      // exactly as captured, so each restart sees the same state and handlers.
      InsightsScreenContentKt.ClearRememberedSheet(state, onSelectInsight, onDismiss, onAddSeizure, onAddAura,
            onAddMedication, onAddSideEffect, onAddJournal, onAsNeeded, onHealthData, onChangeType, onSharing,
            onOpenDetails, onNavigate, composer, changedFlags, defaultFlags);
      return Unit.INSTANCE;
   }
}
