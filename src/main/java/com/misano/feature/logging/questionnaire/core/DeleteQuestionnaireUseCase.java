package com.misano.feature.logging.questionnaire.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


/**
 * Use case that deletes a questionnaire.
 */
public final class DeleteQuestionnaireUseCase {
    public final com.misano.library.datasource.questionnaire.QuestionnaireRepository repository;

    public DeleteQuestionnaireUseCase(com.misano.library.datasource.questionnaire.QuestionnaireRepository repository, com.misano.core.coroutines.ScopeMarker scopeMarker) {
        this.repository = repository;
    }

    /**
     * questionnaireId is handed to the deletion block unchanged. The caller sees only completion, never a
     * value.
     */
    public final Object invoke(String questionnaireId, Continuation<? super Unit> continuation) {
        // The block receives this use case and questionnaireId, and runs on the IO dispatcher.
        Object result = DeleteQuestionnaireUseCaseInvoke2Kt.invoke(this, questionnaireId, (Continuation) continuation);
        // COROUTINE_SUSPENDED must go back unchanged so the caller suspends. Any other result is
        // replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
