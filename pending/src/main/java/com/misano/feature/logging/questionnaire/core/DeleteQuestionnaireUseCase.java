package com.misano.feature.logging.questionnaire.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

/**
 * Use case that deletes a questionnaire.
 */
public final class DeleteQuestionnaireUseCase {
    public final com.misano.library.datasource.questionnaire.QuestionnaireRepository repository;

    public DeleteQuestionnaireUseCase(com.misano.library.datasource.questionnaire.QuestionnaireRepository repository, com.misano.core.coroutines.ScopeMarker scopeMarker) {
        this.repository = repository;
    }

    /**
     * str is handed to the deletion block unchanged. The caller sees only completion, never a
     * value.
     */
    public final Object invoke(String str, Continuation<? super Unit> continuation) {
        // reads the dispatcher holder so that it is initialised
        jb.e_2 scheduler = L_2.a;
        // The block receives this use case and str, and runs with jb.d_2.d as context.
        Object result = C_2.P(jb.d_2.d, new DeleteQuestionnaireUseCase$invoke$2(this, str, null), continuation);
        // COROUTINE_SUSPENDED must go back unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
