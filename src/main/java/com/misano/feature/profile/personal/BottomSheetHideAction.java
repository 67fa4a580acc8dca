package com.misano.feature.profile.personal;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BottomSheetHideAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;

    public BottomSheetHideAction(CoroutineScope scope, ModalBottomSheetState sheetState) {
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts the sheet work in scope and returns at once; the click does not wait for it to
        // finish.
        final ModalBottomSheetState sheetState = this.sheetState;
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, cont) -> PersonalViewKtBottomSheetEventHandler5_1Kt.PersonalViewKtBottomSheetEventHandler5_1(sheetState, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
