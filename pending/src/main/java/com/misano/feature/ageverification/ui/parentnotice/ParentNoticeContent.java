package com.misano.feature.ageverification.ui.parentnotice;

import functions.Action;
import functions.Action2;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;

/**
 * Composable body for the notice screen. uiState is read again on every pass that is not skipped,
 * so each such pass uses its current value.
 */
public final class ParentNoticeContent implements Action2 {
   public final ParentNoticeViewModel viewModel;

   public final d0_2 uiState;

   public ParentNoticeContent(ParentNoticeViewModel viewModel, d0_2 uiState) {
      this.viewModel = viewModel;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      k_2 composerRef = (k_2) composerArg;
      p_2 skipping;
      // Nothing changed and the composer may skip: jump to the end of the group
      if ((((Number) changed).intValue() & 3) == 2 && (skipping = (p_2) composerRef).x()) {
         skipping.L();
      } else {
         ParentNoticeUiState state = (ParentNoticeUiState) uiState.getValue();
         p_2 composer = (p_2) composerRef;
         composer.S(429904535);
         ParentNoticeViewModel vm = viewModel;
         // A new back callback is built only when h(vm) reports a change or H() yields the j_2.a
         // sentinel. Otherwise the object H() returned is passed on unchanged.
         boolean backChanged = composer.h(vm);
         Object backCallback = composer.H();
         V_2 empty = j_2.a;
         if (backChanged || backCallback == empty) {
            backCallback = new ParentNoticeScreenKt$ParentNoticeScreen$3$1$1(vm);
            composer.c0(backCallback);
         }
         Action onBack = (Action) backCallback;
         composer.p(false);
         composer.S(429906329);
         // The continue callback follows the same rule as the back callback, inside its own
         // S(...)/p(false) pair with a distinct key.
         boolean continueChanged = composer.h(vm);
         Object continueCallback = composer.H();
         if (continueChanged || continueCallback == empty) {
            continueCallback = new ParentNoticeScreenKt$ParentNoticeScreen$3$2$1(vm);
            composer.c0(continueCallback);
         }
         Action onContinue = (Action) continueCallback;
         composer.p(false);
         ParentNoticeScreenKt.ParentNoticeContent(
               state,
               onBack,
               onContinue,
               composer,
               0);
      }

      return Unit.INSTANCE;
   }
}
