/*
 * Builds SaveArticleUseCase for Koin with BookmarksRepository from the scope as its only
 * dependency; lookup parameters are ignored.
 */
package com.misano.epsy

import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.library.datasource.learning.BookmarksRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveArticleUseCaseDefinition : (Scope, ParametersHolder) -> SaveArticleUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SaveArticleUseCase =
    SaveArticleUseCase(
    bookmarksRepository = scope.get<BookmarksRepository>()
  )
}
