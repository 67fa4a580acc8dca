/*
 * Creates GetSuggestedTopicsUseCase for Koin with only the LearningRepository, unlike the article
 * use cases here that also need BookmarksRepository.
 */
package com.misano.epsy

import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.library.datasource.learning.LearningRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSuggestedTopicsUseCaseDefinition: (Scope, ParametersHolder) -> GetSuggestedTopicsUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetSuggestedTopicsUseCase =
    GetSuggestedTopicsUseCase(
      learningRepository = scope.get<LearningRepository>()
    )
}
