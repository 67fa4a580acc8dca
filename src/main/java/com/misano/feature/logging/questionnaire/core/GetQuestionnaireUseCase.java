/*
 * Fetches a questionnaire by id through a helper function. The helper receives this use case,
 * which exposes the repository.
 */
package com.misano.feature.logging.questionnaire.core;

import kotlin.coroutines.Continuation;


/**
 * Use case that retrieves a questionnaire.
 */
public final class GetQuestionnaireUseCase {
    public final com.misano.library.datasource.questionnaire.QuestionnaireRepository repository;

    /**
     * scopeMarker is accepted but not stored.
     */
    public GetQuestionnaireUseCase(com.misano.library.datasource.questionnaire.QuestionnaireRepository repository, com.misano.core.coroutines.ScopeMarker scopeMarker) {
        this.repository = repository;
    }

    /**
     * Returns the helper's result unchanged, which may be COROUTINE_SUSPENDED while the fetch is
     * pending.
     */
    public final Object invoke(String questionnaireId, Continuation continuation) {
        return GetQuestionnaireUseCaseInvoke2Kt.invoke(this, questionnaireId, continuation);
    }
}
