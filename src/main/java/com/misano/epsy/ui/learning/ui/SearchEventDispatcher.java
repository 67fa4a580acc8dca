/*
 * No-argument callback bound to a view model that forwards one fixed signal to onEvent and returns
 * Unit. Kind 0 sends SEARCH_EXECUTED. Any other kind, such as 1, sends CLEAR_SEARCH, which empties
 * the query and results but keeps the suggested topics.
 */
package com.misano.epsy.ui.learning.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SearchEventDispatcher implements Function0<Object> {
    // Selects which search event this instance dispatches.
    public final int kind;
    public final LearningSearchViewModel viewModel;

    public SearchEventDispatcher(LearningSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    LearningSearchSignal searchExecuted = LearningSearchSignal.SEARCH_EXECUTED;
                    viewModel.onEvent(searchExecuted);
                    return Unit.INSTANCE;
                }
            default:
                {
                    LearningSearchSignal clearSearch = LearningSearchSignal.CLEAR_SEARCH;
                    viewModel.onEvent(clearSearch);
                    return Unit.INSTANCE;
                }
        }
    }
}
