package com.misano.feature.home.core;

import com.misano.library.datasource.learning.BookmarksRepository;
import com.misano.library.datasource.learning.LearningRepository;

import kotlinx.coroutines.flow.C0_2;
import kotlinx.coroutines.flow.F_2;

import resources.ResourceProvider;

public final class HomeArticlesUseCase {

    public final BookmarksRepository articlesRepository;

    public final LearningRepository learningRepository;

    public final ResourceProvider articleSettings;

    public HomeArticlesUseCase(BookmarksRepository articlesRepository, LearningRepository learningRepository, ResourceProvider articleSettings) {
        this.articlesRepository = articlesRepository;
        this.learningRepository = learningRepository;
        this.articleSettings = articleSettings;
    }

    /**
     * Builds a new flow on every call. The repository streams are read when the call is made, not
     * when the flow is built.
     */
    public final F_2 invoke() {
        LearningRepository learningRepository = this.learningRepository;
        BookmarksRepository articlesRepository = this.articlesRepository;
        // The combining step receives this use case, which gives it access to articleSettings and
        // both repositories.
        HomeArticlesUseCase$invoke$2 combineArticles = new HomeArticlesUseCase$invoke$2(this, null);
        // Combines recommended articles with the bookmarks.
        C0_2 combined = new C0_2(learningRepository.recommendedArticles, articlesRepository.bookmarks, combineArticles);
        HomeArticlesUseCase$invoke$3 wrap = new HomeArticlesUseCase$invoke$3(null);
        return new F_2(wrap, combined);
    }
}
