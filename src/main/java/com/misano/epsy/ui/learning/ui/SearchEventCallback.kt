package com.misano.epsy.ui.learning.ui

/**
 * inst 0 expects search text. Any other value expects an ArticleModel to open.
 */
class SearchEventCallback(val viewModel: LearningSearchViewModel, val inst: Int) : (Any?) -> Any {
    override fun invoke(obj: Any?): Unit {
        if (inst != 0) {
            viewModel.onEvent(OpenArticleAction(obj as ArticleModel))
        } else {
            viewModel.onEvent(SearchTextChanged(obj as String))
        }
    }
}
