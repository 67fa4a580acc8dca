/*
 * Builds GetSuggestedArticlesUseCase for Koin from the learning and bookmarks repositories in the
 * scope.
 */
package com.misano.epsy

import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSuggestedArticlesUseCaseDefinition : (Scope, ParametersHolder) -> GetSuggestedArticlesUseCase
{
  // Only these two repositories are resolved; parameters passed to the lookup are ignored, and
  // each call creates a new use case.
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetSuggestedArticlesUseCase =
    GetSuggestedArticlesUseCase(
      learningRepository = scope.get<LearningRepository>(),
      bookmarksRepository = scope.get<BookmarksRepository>()
    )
}
