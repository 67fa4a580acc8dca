package com.misano.epsy.ui.learning.ui

/**
 * inst 0 expects search text. Any other value expects an ArticleModel whose bookmark was tapped.
 */
class SearchEventCallback(val viewModel: LearningSearchViewModel, val inst: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Unit {
        if (inst != 0) {
            viewModel.onEvent(ArticleSaveToggled(argument as ArticleModel))
        } else {
            viewModel.onEvent(SearchTextChanged(argument as String))
        }
    }
}
