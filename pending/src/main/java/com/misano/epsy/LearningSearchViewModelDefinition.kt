package com.misano.epsy

import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.LearningSearchAnalytics
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Five collaborators are resolved by class, and each needs its own binding or scope.get throws.
 * Named arguments keep this wiring independent of the constructor's parameter order.
 */
object LearningSearchViewModelDefinition : (Scope, ParametersHolder) -> LearningSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LearningSearchViewModel {
        return LearningSearchViewModel(
            getSuggestedTopics = scope.get(GetSuggestedTopicsUseCase::class),
            getSuggestedArticles = scope.get(GetSuggestedArticlesUseCase::class),
            searchArticles = scope.get(SearchArticlesUseCase::class),
            saveArticle = scope.get(SaveArticleUseCase::class),
            analytics = scope.get(LearningSearchAnalytics::class),
        )
    }
}
