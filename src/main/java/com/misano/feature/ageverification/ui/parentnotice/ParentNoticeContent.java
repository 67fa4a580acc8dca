package com.misano.feature.ageverification.ui.parentnotice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the notice screen. uiState is read again on every pass that is not skipped,
 * so each such pass uses its current value.
 */
public final class ParentNoticeContent implements Function2<Object, Object, Object> {
   public final ParentNoticeViewModel viewModel;

   public final State<ParentNoticeUiState> uiState;

   public ParentNoticeContent(ParentNoticeViewModel viewModel, State<ParentNoticeUiState> uiState) {
      this.viewModel = viewModel;
      this.uiState = uiState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composerRef = (Composer) composerArg;
      Composer skipping;
      // Nothing changed and the composer may skip: jump to the end of the group
      if ((((Number) changed).intValue() & 3) == 2 && (skipping = composerRef).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         ParentNoticeUiState state = uiState.getValue();
         Composer composer = composerRef;
         composer.startReplaceGroup(429904535);
         ParentNoticeViewModel vm = viewModel;
         // A new next callback is built only when changed(vm) reports a change or
         // rememberedValue() yields the Empty sentinel. Otherwise the remembered object is passed
         // on unchanged.
         boolean backChanged = composer.changed(vm);
         Object backCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (backChanged || backCallback == empty) {
            backCallback = new ParentNoticeNextClick(vm);
            composer.updateRememberedValue(backCallback);
         }
         Function0<Unit> onBack = (Function0<Unit>) backCallback;
         composer.endReplaceGroup();
         composer.startReplaceGroup(429906329);
         // The page-load error callback follows the same rule as the next callback, inside its
         // own startReplaceGroup/endReplaceGroup pair with a distinct key.
         boolean continueChanged = composer.changed(vm);
         Object continueCallback = composer.rememberedValue();
         if (continueChanged || continueCallback == empty) {
            continueCallback = new ParentNoticePageLoadError(vm);
            composer.updateRememberedValue(continueCallback);
         }
         Function0<Unit> onContinue = (Function0<Unit>) continueCallback;
         composer.endReplaceGroup();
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
