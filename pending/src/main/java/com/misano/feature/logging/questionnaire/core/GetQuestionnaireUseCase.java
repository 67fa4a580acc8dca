package com.misano.feature.logging.questionnaire.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

/**
 * Use case that retrieves a questionnaire.
 */
public final class GetQuestionnaireUseCase {
    public final com.misano.library.datasource.questionnaire.QuestionnaireRepository repository;

    public GetQuestionnaireUseCase(com.misano.library.datasource.questionnaire.QuestionnaireRepository repository, com.misano.core.coroutines.ScopeMarker scopeMarker) {
        this.repository = repository;
    }

    /**
     * The continuation is raw, so the caller's result type is not checked here.
     */
    public final Object invoke(String str, Continuation continuation) {
        // reads the dispatcher holder so that it is initialised
        jb.e_2 scheduler = L_2.a;
        // The result is returned as is, so both COROUTINE_SUSPENDED and the fetched value reach
        // the caller unchanged.
        return C_2.P(jb.d_2.d, new GetQuestionnaireUseCase$invoke$2(this, str, null), continuation);
    }
}
