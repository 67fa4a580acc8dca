/*
 * Produces a flow of home-screen article state. It combines recommended articles with bookmark
 * state and builds each result through HomeArticlesUseCaseBuildKt.buildArticles, emitting
 * ArticlesLoading first. Once both sources have emitted, a new value is built whenever either of
 * them emits again.
 */
package com.misano.feature.home.core;

import com.misano.library.datasource.learning.BookmarksRepository;
import com.misano.library.datasource.learning.LearningRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import resources.ResourceProvider;

public final class HomeArticlesUseCase {

    public final BookmarksRepository articlesRepository;

    public final LearningRepository learningRepository;

    public final ResourceProvider resourceProvider;

    public HomeArticlesUseCase(BookmarksRepository articlesRepository, LearningRepository learningRepository, ResourceProvider resourceProvider) {
        this.articlesRepository = articlesRepository;
        this.learningRepository = learningRepository;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Each call builds a new cold flow, and nothing is read from either repository until that flow
     * is collected.
     */
    public final Flow invoke() {
        // The combining step receives this use case, which gives it access to resourceProvider and
        // both repositories.
        // Combines recommended articles with the bookmarks.
        Flow combined = FlowKt.combine(this.learningRepository.getRecommendedArticles(), this.articlesRepository.getBookmarksState(),
                (articles, bookmarkedIds, combineContinuation) -> HomeArticlesUseCaseBuildKt.buildArticles(this, (java.util.List) articles, (java.util.List) bookmarkedIds));
        // onStart emits ArticlesLoading before the combined flow is collected. Collectors
        // therefore see a loading state even while combine is still waiting for its first value
        // from each source.
        return FlowKt.onStart(combined, (collector, startContinuation) -> collector.emit(ArticlesLoading.INSTANCE, startContinuation));
    }
}
