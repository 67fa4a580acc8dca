/*
 * Immutable state of the learning search screen: query, suggested topics, search term, article
 * list and search result, held in immutable lists.
 */
package com.misano.epsy.ui.learning.ui

import kotlinx.collections.immutable.ImmutableList

data class UIState(val searchQuery: String, val suggestedTopics: ImmutableList<com.misano.library.datasource.learning.models.Topic>, val searchTerm: String, val articles: ImmutableList<ArticleModel>, val searchResult: LearningSearchAction)
