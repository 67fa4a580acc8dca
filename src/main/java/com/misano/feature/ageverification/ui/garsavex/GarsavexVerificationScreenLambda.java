package com.misano.feature.ageverification.ui.garsavex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GarsavexVerificationScreenLambda implements Function2<Object, Object, Object> {
    public final GarsavexVerificationViewModel $callback;
    public final State<GarsavexUiState> $stateHolder;

    public GarsavexVerificationScreenLambda(GarsavexVerificationViewModel garsavexVerificationViewModel, State<GarsavexUiState> state) {
        this.$callback = garsavexVerificationViewModel;
        this.$stateHolder = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlags) {
        Composer composerRef = (Composer) composerObj;
        Composer composer;
        // When the low two bits of changedFlags equal 2 and the composer is skipping, the body is
        // skipped and only skipToGroupEnd() is called.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composer = composerRef).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GarsavexUiState state = this.$stateHolder.getValue();
            Composer composer2 = composerRef;
            composer2.startReplaceGroup(-296368718);
            GarsavexVerificationViewModel viewModel = this.$callback;
            boolean viewModelChanged = composer2.changed(viewModel);
            Object value = composer2.rememberedValue();
            // This screen has a single callback, rebuilt when changed() reports a different view
            // model or rememberedValue() returned Empty, otherwise reused.
            if (viewModelChanged || value == Composer.Companion.getEmpty()) {
                value = new OnNextClickedHandler(viewModel);
                composer2.updateRememberedValue(value);
            }
            composer2.endReplaceGroup();
            // Flags of 0 are passed, so the content never sees the incoming changedFlags.
            GarsavexVerificationScreenKt.GarsavexVerificationContent(state, (Function0<Unit>) value, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
