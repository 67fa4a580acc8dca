/*
 * Creates SearchArticlesUseCase from the learning and bookmarks repositories in the scope, the
 * same pair the suggested-articles definition resolves.
 */
package com.misano.epsy

import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchArticlesUseCaseDefinition : (Scope, ParametersHolder) -> SearchArticlesUseCase {
  /**
   * Each invoke builds a new use case around whatever repositories the scope currently binds.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchArticlesUseCase =
    SearchArticlesUseCase(
      learningRepository = scope.get<LearningRepository>(),
      bookmarksRepository = scope.get<BookmarksRepository>()
    )
}
