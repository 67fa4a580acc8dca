/*
 * Builds an InsightsRecommendationViewModel with the LearningRepository resolved from the scope.
 */
package com.misano.epsy

import com.misano.epsy.ui.fragment.main.insights.InsightsRecommendationViewModel
import com.misano.library.datasource.learning.LearningRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InsightsRecommendationViewModelDefinition : (Scope, ParametersHolder) -> InsightsRecommendationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InsightsRecommendationViewModel {
        // Only the repository is looked up; params are ignored, and a missing LearningRepository
        // binding makes scope.get throw.
        return InsightsRecommendationViewModel(
            learningRepository = scope.get(LearningRepository::class)
        )
    }
}
