package com.misano.epsy.ui.learning.ui

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The coroutine bodies that LearningSearchViewModel.onEvent launches in its view model scope
 * (missing from the first commit; written from the event names and the use cases it holds).
 */

/**
 * Fills the suggested topics and the suggested articles shown before any search; the screen comes
 * back (from an article) with its search run again, so its results and their bookmarks stay.
 */
fun onScreenInitialize(viewModel: LearningSearchViewModel, scope: CoroutineScope): Job = scope.launch {
    val topics = viewModel.suggestedTopicsUseCase()
    val searched = viewModel.currentState.searchResult == LearningSearchSignal.SEARCH_EXECUTED
    val articles = if (searched) viewModel.searchArticlesUseCase(viewModel.currentState.searchTerm) else viewModel.suggestedArticlesUseCase()
    val state = viewModel.currentState
    viewModel.updateState(state.copy(suggestedTopics = topics.toImmutableList(), articles = articles.toImmutableList()))
}

/** Searches the articles for the current query; the query becomes the search term shown. */
fun onSearchExecuted(viewModel: LearningSearchViewModel, scope: CoroutineScope): Job = scope.launch {
    val query = viewModel.currentState.searchQuery
    val results = viewModel.searchArticlesUseCase(query)
    viewModel.updateState(
        viewModel.currentState.copy(
            searchTerm = query,
            articles = results.toImmutableList(),
            searchResult = LearningSearchSignal.SEARCH_EXECUTED,
        )
    )
}

/** Saves or removes the bookmark of the toggled article. */
fun onArticleSaved(viewModel: LearningSearchViewModel, scope: CoroutineScope, article: ArticleModel): Job = scope.launch {
    viewModel.saveArticleUseCase(article.contentId)
}
