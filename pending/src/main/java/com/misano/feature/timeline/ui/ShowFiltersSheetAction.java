/*
 * Click action that applies the filters sheet. It passes the current filters value to onApply,
 * then starts a coroutine in scope that works on sheetState. Once that job finishes, it runs
 * onDismiss through ErrorCallbackHandler.
 */
package com.misano.feature.timeline.ui;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.d0_2;

import app.collections.QuestionSectionList;

import kotlin.Unit;

import kotlinx.coroutines.C_2;

public final class ShowFiltersSheetAction implements Va.a_2 {
    public final Va.k_2 onApply;
    public final kotlinx.coroutines.internal.c_2 scope;
    public final Va.a_2 onDismiss;
    public final d0_2 filtersState;
    public final D2_2 sheetState;

    public ShowFiltersSheetAction(Va.k_2 onApply, kotlinx.coroutines.internal.c_2 scope, d0_2 filtersState, D2_2 sheetState, Va.a_2 onDismiss) {
        this.onApply = onApply;
        this.scope = scope;
        this.filtersState = filtersState;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        QuestionSectionList value = (QuestionSectionList) filtersState.getValue();
        // onApply runs synchronously before the coroutine is launched, so it receives the value
        // read at tap time whatever the sheet job does afterwards.
        onApply.invoke(value);
        // 启动收起面板的协程, 完成后回调 onDismiss
        C_2.D(scope, null, null, new FiltersSheetModalKt$FiltersSheetModal$1$1$2$1$1(sheetState, null), 3).D(new ErrorCallbackHandler(onDismiss));
        return Unit.INSTANCE;
    }
}
