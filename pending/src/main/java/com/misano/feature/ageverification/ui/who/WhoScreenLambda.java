package com.misano.feature.ageverification.ui.who;

import androidx.compose.runtime.R0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;

import kotlin.Unit;

/**
 * Screen body. It reads the current WhoUiState and renders WhoContent with three view-model
 * callbacks. It then renders HandleBottomSheet for the state's bottomSheet with two more
 * callbacks.
 */
public final class WhoScreenLambda implements functions.Action2 {
    public final WhoViewModel viewModel;
    public final d0_2 state;

    public WhoScreenLambda(WhoViewModel viewModel, d0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) value;
        androidx.compose.runtime.p_2 composer;
        // Same skip rule as the content slot: when the low two bits of changed equal 2 and the
        // composer allows it, the body is skipped.
        if ((((Number) changed).intValue() & 3) == 2 && (composer = (androidx.compose.runtime.p_2) composerRef).x()) {
            composer.L();
        } else {
            R0 stateHolder = this.state;
            WhoUiState uiState = (WhoUiState) stateHolder.getValue();
            androidx.compose.runtime.p_2 composer1 = (androidx.compose.runtime.p_2) composerRef;
            // Each callback is remembered and recreated only when the view model changes
            composer1.S(-1342433417);
            WhoViewModel viewModel = this.viewModel;
            // Remembered values are read back in call order. Adding, removing or reordering one of
            // these blocks shifts every later slot.
            boolean invalid = composer1.h(viewModel);
            Object rememberedA = composer1.H();
            // A slot that still holds this marker was never written, so each callback is also
            // built on first composition.
            V_2 emptyMarker = j_2.a;
            if (invalid || rememberedA == emptyMarker) {
                rememberedA = new WhoScreenKt$WhoScreen$2$1$1(viewModel);
                composer1.c0(rememberedA);
            }
            kotlin.reflect.f_2 fn1 = (kotlin.reflect.f_2) rememberedA;
            composer1.p(false);
            functions.Action action1 = (functions.Action) fn1;
            composer1.S(-1342431658);
            boolean invalid1 = composer1.h(viewModel);
            Object rememberedB = composer1.H();
            if (invalid1 || rememberedB == emptyMarker) {
                rememberedB = new WhoScreenKt$WhoScreen$2$2$1(viewModel);
                composer1.c0(rememberedB);
            }
            kotlin.reflect.f_2 fn2 = (kotlin.reflect.f_2) rememberedB;
            composer1.p(false);
            functions.Action action2 = (functions.Action) fn2;
            composer1.S(-1342429963);
            boolean invalid2 = composer1.h(viewModel);
            Object rememberedC = composer1.H();
            if (invalid2 || rememberedC == emptyMarker) {
                rememberedC = new WhoScreenKt$WhoScreen$2$3$1(viewModel);
                composer1.c0(rememberedC);
            }
            kotlin.reflect.f_2 fn3 = (kotlin.reflect.f_2) rememberedC;
            composer1.p(false);
            // Always passes 0 as the flags argument.
            WhoScreenKt.WhoContent(uiState, action1, action2, (functions.Action) fn3, composer1, 0);
            // Reads the holder again instead of reusing uiState. Both reads come from the same
            // state.
            SheetState bottomSheet = ((WhoUiState) stateHolder.getValue()).bottomSheet;
            composer1.S(-1342425506);
            boolean invalid3 = composer1.h(viewModel);
            Object rememberedD = composer1.H();
            if (invalid3 || rememberedD == emptyMarker) {
                rememberedD = new WhoScreenKt$WhoScreen$2$4$1(viewModel);
                composer1.c0(rememberedD);
            }
            kotlin.reflect.f_2 fn4 = (kotlin.reflect.f_2) rememberedD;
            composer1.p(false);
            functions.Action action4 = (functions.Action) fn4;
            composer1.S(-1342423660);
            boolean invalid4 = composer1.h(viewModel);
            Object rememberedE = composer1.H();
            if (invalid4 || rememberedE == emptyMarker) {
                rememberedE = new WhoScreenKt$WhoScreen$2$5$1(viewModel);
                composer1.c0(rememberedE);
            }
            kotlin.reflect.f_2 fn5 = (kotlin.reflect.f_2) rememberedE;
            composer1.p(false);
            WhoScreenKt.HandleBottomSheet(bottomSheet, action4, (functions.Action) fn5, composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
