/*
 * Builds a LearningSearchViewModel from four learning use cases and an AnalyticsTracker, all taken
 * from the Koin scope while params are left unused.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Five collaborators are resolved by class, and each needs its own binding or scope.get throws.
 */
object LearningSearchViewModelDefinition : (Scope, ParametersHolder) -> LearningSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LearningSearchViewModel {
        // Arguments are positional, so this order must follow the constructor: suggested topics,
        // suggested articles, search, save, then the tracker; Kotlin allows the trailing comma.
        return LearningSearchViewModel(
            scope.get(GetSuggestedTopicsUseCase::class),
            scope.get(GetSuggestedArticlesUseCase::class),
            scope.get(SearchArticlesUseCase::class),
            scope.get(SaveArticleUseCase::class),
            scope.get(AnalyticsTracker::class),
        )
    }
}
