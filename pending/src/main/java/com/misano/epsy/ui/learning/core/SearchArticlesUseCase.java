/*
 * Holds the learning and bookmarks repositories. On invoke it passes the query into a new
 * SearchArticlesUseCase$invoke$2 block and hands that block, the work dispatcher and the
 * continuation to C_2.P.
 */
package com.misano.epsy.ui.learning.core;

import com.misano.library.datasource.learning.LearningRepository;
import com.misano.library.datasource.learning.BookmarksRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class SearchArticlesUseCase {
    public final LearningRepository repository;
    public final BookmarksRepository articleRepository;

    public SearchArticlesUseCase(LearningRepository repository, BookmarksRepository articleRepository) {
        this.repository = repository;
        this.articleRepository = articleRepository;
    }

    public final Object invoke(String query, Continuation continuation) {
        scheduling.SchedulerDispatcher defaultDispatcher = L_2.a;
        // The query is captured as given, with no trimming or empty check here, and the value from
        // C_2.P is returned as is.
        return C_2.P(scheduling.WorkDispatcher.INSTANCE, new SearchArticlesUseCase$invoke$2(this, query, null), continuation);
    }
}
