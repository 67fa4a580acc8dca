/*
 * Composes the Who screen from a view model and its observed UI state. It reads the current state,
 * builds five callbacks that each forward to a view-model action, hands three of them with the
 * state to WhoContent, and then hands the state's bottom sheet and the other two callbacks to
 * HandleBottomSheet. Each callback is cached in its own replace group. Because those groups are
 * matched by position and key, their order and count must stay the same on every composition.
 */
package com.misano.feature.ageverification.ui.who;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhoScreenLambda implements Function2<Object, Object, Object> {
    public final WhoViewModel viewModel;
    public final State<WhoUiState> state;

    public WhoScreenLambda(WhoViewModel viewModel, State<WhoUiState> state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composerRef = (Composer) value;
        Composer composer;
        if ((((Number) changed).intValue() & 3) == 2 && (composer = composerRef).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State<WhoUiState> stateHolder = this.state;
            // The state is read here and again before HandleBottomSheet. Both reads use the same
            // holder, so the content and the sheet are driven by the state at the time of this
            // composition.
            WhoUiState uiState = stateHolder.getValue();
            Composer composer1 = composerRef;
            // Each callback is remembered and recreated only when the view model changes
            composer1.startReplaceGroup(-1342433417);
            WhoViewModel viewModel = this.viewModel;
            // A new view model makes changed return true, which rebuilds the cached lambda so it
            // does not keep calling the old instance.
            boolean invalid = composer1.changed(viewModel);
            Object rememberedA = composer1.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The Empty marker means no value has been stored in this slot yet, which is always
            // the case on the first composition.
            if (invalid || rememberedA == emptyMarker) {
                rememberedA = (Function0<Unit>) () -> {
                    WhoViewModelActionsKt.onMyselfSelected(viewModel);
                    return Unit.INSTANCE;
                };
                composer1.updateRememberedValue(rememberedA);
            }
            Function0<Unit> fn1 = (Function0<Unit>) rememberedA;
            composer1.endReplaceGroup();
            Function0<Unit> action1 = fn1;
            composer1.startReplaceGroup(-1342431658);
            boolean invalid1 = composer1.changed(viewModel);
            Object rememberedB = composer1.rememberedValue();
            if (invalid1 || rememberedB == emptyMarker) {
                rememberedB = (Function0<Unit>) () -> {
                    WhoViewModelActionsKt.onPatientSelected(viewModel);
                    return Unit.INSTANCE;
                };
                composer1.updateRememberedValue(rememberedB);
            }
            Function0<Unit> fn2 = (Function0<Unit>) rememberedB;
            composer1.endReplaceGroup();
            Function0<Unit> action2 = fn2;
            composer1.startReplaceGroup(-1342429963);
            boolean invalid2 = composer1.changed(viewModel);
            Object rememberedC = composer1.rememberedValue();
            if (invalid2 || rememberedC == emptyMarker) {
                rememberedC = (Function0<Unit>) () -> {
                    WhoViewModelActionsKt.onNextClicked(viewModel);
                    return Unit.INSTANCE;
                };
                composer1.updateRememberedValue(rememberedC);
            }
            Function0<Unit> fn3 = (Function0<Unit>) rememberedC;
            composer1.endReplaceGroup();
            // Flags 0 tells WhoContent nothing about which arguments changed.
            WhoScreenKtKt.WhoContent(uiState, action1, action2, fn3, composer1, 0);
            // Only the bottom sheet part of the state drives HandleBottomSheet. A null sheet is
            // passed through unchanged.
            SheetState bottomSheet = stateHolder.getValue().getBottomSheet();
            composer1.startReplaceGroup(-1342425506);
            boolean invalid3 = composer1.changed(viewModel);
            Object rememberedD = composer1.rememberedValue();
            if (invalid3 || rememberedD == emptyMarker) {
                rememberedD = (Function0<Unit>) () -> {
                    WhoViewModelActionsKt.onBottomSheetDismissed(viewModel);
                    return Unit.INSTANCE;
                };
                composer1.updateRememberedValue(rememberedD);
            }
            Function0<Unit> fn4 = (Function0<Unit>) rememberedD;
            composer1.endReplaceGroup();
            Function0<Unit> action4 = fn4;
            composer1.startReplaceGroup(-1342423660);
            boolean invalid4 = composer1.changed(viewModel);
            Object rememberedE = composer1.rememberedValue();
            if (invalid4 || rememberedE == emptyMarker) {
                rememberedE = (Function0<Unit>) () -> {
                    WhoViewModelActionsKt.onExportDataClicked(viewModel);
                    return Unit.INSTANCE;
                };
                composer1.updateRememberedValue(rememberedE);
            }
            Function0<Unit> fn5 = (Function0<Unit>) rememberedE;
            composer1.endReplaceGroup();
            // action4 dismisses the sheet and fn5 starts the data export, and both are forwarded
            // to the view model.
            WhoScreenKtKt.HandleBottomSheet(bottomSheet, action4, fn5, composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
