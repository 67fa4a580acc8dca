package com.misano.epsy.ui.learning.ui

/**
 * inst 0 expects search text. Any other value expects an ArticleModel to open.
 */
class SearchEventCallback(val viewModel: LearningSearchViewModel, val inst: Int) : (Any?) -> Any {
    override fun invoke(argument: Any?): Unit {
        if (inst != 0) {
            viewModel.onEvent(OpenArticleAction(argument as ArticleModel))
        } else {
            viewModel.onEvent(SearchTextChanged(argument as String))
        }
    }
}
