/*
 * Holds the learning and bookmarks repositories. On invoke it hands C_2.P three things: the work
 * dispatcher, a new GetSuggestedArticlesUseCase$invoke$2 block bound to this instance, and the
 * caller's continuation.
 */
package com.misano.epsy.ui.learning.core;

import com.misano.library.datasource.learning.LearningRepository;
import com.misano.library.datasource.learning.BookmarksRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetSuggestedArticlesUseCase {
    public final LearningRepository repository;
    public final BookmarksRepository articleRepository;

    public GetSuggestedArticlesUseCase(LearningRepository repository, BookmarksRepository articleRepository) {
        this.repository = repository;
        this.articleRepository = articleRepository;
    }

    public final Object invoke(Continuation continuation) {
        scheduling.SchedulerDispatcher defaultDispatcher = L_2.a;
        // The block receives only this instance, so both repositories reach it through the fields.
        // The value from C_2.P is returned unchanged.
        return C_2.P(scheduling.WorkDispatcher.INSTANCE, new GetSuggestedArticlesUseCase$invoke$2(this, null), continuation);
    }
}
