/*
 * Carries the two repositories for interests code, fixed at construction. The field names differ
 * from their types: learningBundleSource holds the ContentCategoriesRepository, and
 * learningDataSource holds the ContentFavouritesRepository, the same type that AddInterestUseCase
 * and RemoveInterestUseCase take.
 */
package com.misano.feature.profile.interests.core;

import com.misano.library.datasource.learning.ContentCategoriesRepository;
import com.misano.library.datasource.learning.ContentFavouritesRepository;

public final class InterestsCoreDependencies {
    public final ContentCategoriesRepository learningBundleSource;
    public final ContentFavouritesRepository learningDataSource;

    public InterestsCoreDependencies(ContentCategoriesRepository contentCategoriesRepository, ContentFavouritesRepository contentFavouritesRepository) {
        this.learningBundleSource = contentCategoriesRepository;
        this.learningDataSource = contentFavouritesRepository;
    }
}
