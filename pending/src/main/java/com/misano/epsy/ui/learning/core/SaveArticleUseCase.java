/*
 * Holds the bookmarks repository. On invoke it passes the content id into a new
 * SaveArticleUseCase$invoke$2 block and runs it through C_2.P on the work dispatcher.
 */
package com.misano.epsy.ui.learning.core;

import com.misano.library.datasource.learning.BookmarksRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class SaveArticleUseCase {
    public final BookmarksRepository articleRepository;

    public SaveArticleUseCase(BookmarksRepository articleRepository) {
        this.articleRepository = articleRepository;
    }

    public final Object invoke(String contentId, Continuation continuation) {
        scheduling.SchedulerDispatcher defaultDispatcher = L_2.a;
        Object result = C_2.P(scheduling.WorkDispatcher.INSTANCE, new SaveArticleUseCase$invoke$2(this, contentId, null), continuation);
        // If the call suspended, the suspension marker is passed back so the caller suspends too.
        // Any other value is discarded and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
