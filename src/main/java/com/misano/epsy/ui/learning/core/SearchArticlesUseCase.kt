/*
 * Builds search results from the first emission of the article stream. Articles lacking an id,
 * headline or image are dropped, and the rest are kept when their headline, byline or body matches
 * the query. Each result is flagged when it is bookmarked.
 */
package com.misano.epsy.ui.learning.core

import com.misano.epsy.ui.learning.ui.ArticleModel
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SearchArticlesUseCase(
    private val learningRepository: LearningRepository,
    private val bookmarksRepository: BookmarksRepository
) {

    /**
     * Substring match in any case: "sleep" finds "Sleep", and an empty query returns every
     * article having an id, headline and image.
     */
    suspend operator fun invoke(query: String): List<ArticleModel> = withContext(Dispatchers.IO) {
        // Bookmarks are read once, before filtering, so every article is checked against the same
        // list.
        val bookmarks = bookmarksRepository.getBookmarks()
        // first() takes only the current emission, so later article updates do not change this
        // result.
        learningRepository.getAllArticles().first().asSequence()
            .filter { it.contentId != null && it.headline != null && it.imageUrl != null}
            .filter { it.headline?.contains(query, true) == true || it.byline?.contains(query, true) == true ||
                    it.body?.contains(query, true) == true
            }
            .map { ArticleModel(
                it.contentId!!,
                it.headline!!,
                it.readTime,
                it.imageUrl!!,
                bookmarks.contains(it.contentId)
            ) }
            .toList()
    }
}
