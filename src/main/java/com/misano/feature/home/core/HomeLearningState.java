/*
 * Pairs an AnalyticsTracker, held in learningSource, with a BookmarksRepository, held in
 * learningRepository. Both are final and set only in the constructor.
 */
package com.misano.feature.home.core;

import analytics.AnalyticsTracker;

import com.misano.library.datasource.learning.BookmarksRepository;

public final class HomeLearningState {

    public final AnalyticsTracker learningSource;

    public final BookmarksRepository learningRepository;

    public HomeLearningState(AnalyticsTracker learningSource, BookmarksRepository learningRepository) {
        this.learningSource = learningSource;
        this.learningRepository = learningRepository;
    }
}
