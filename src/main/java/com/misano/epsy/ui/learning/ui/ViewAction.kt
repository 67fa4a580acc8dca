/*
 * Closed set of screen actions: initialization, running a search, clearing or changing the search
 * text, and saving an article.
 */
package com.misano.epsy.ui.learning.ui

sealed interface ViewAction {
    object ScreenInitialize : ViewAction

    object SearchExecuted : ViewAction

    object SearchTextCleared : ViewAction

    class SearchTextChanged(val newText: String) : ViewAction

    class ArticleSaved(val article: ArticleModel) : ViewAction
}
