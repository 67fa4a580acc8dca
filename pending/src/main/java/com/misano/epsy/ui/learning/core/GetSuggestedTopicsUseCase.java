/*
 * Holds the learning repository. On invoke it hands C_2.P the work dispatcher, a new
 * GetSuggestedTopicsUseCase$invoke$2 block bound to this instance and the caller's continuation,
 * and returns that call's value unchanged.
 */
package com.misano.epsy.ui.learning.core;

import com.misano.library.datasource.learning.LearningRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetSuggestedTopicsUseCase {
    public final LearningRepository repository;

    public GetSuggestedTopicsUseCase(LearningRepository repository) {
        this.repository = repository;
    }

    public final Object invoke(Continuation continuation) {
        scheduling.SchedulerDispatcher defaultDispatcher = L_2.a;
        return C_2.P(scheduling.WorkDispatcher.INSTANCE, new GetSuggestedTopicsUseCase$invoke$2(this, null), continuation);
    }
}
