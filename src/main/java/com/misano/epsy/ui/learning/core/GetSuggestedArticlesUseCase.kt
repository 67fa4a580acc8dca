/*
 * Builds the suggested-article list on the IO dispatcher from one snapshot of the recommended
 * articles. It drops entries with no id, headline or image URL, and flags each remaining article
 * that appears in the user's bookmarks.
 */
package com.misano.epsy.ui.learning.core

import com.misano.epsy.ui.learning.ui.ArticleModel
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetSuggestedArticlesUseCase(
    private val learningRepository: LearningRepository,
    private val bookmarksRepository: BookmarksRepository
) {

    suspend operator fun invoke(): List<ArticleModel> =
        withContext(Dispatchers.IO) {
            // Bookmarks are read once before mapping, so every article is checked against the same
            // set.
            val bookmarks = bookmarksRepository.getBookmarks()
            // first() takes only the current emission, so later updates to the flow do not change
            // a returned list.
            learningRepository.recommendedArticles
                .first()
                .asSequence()
                .filterNot { it.contentId == null }
                .filterNot { it.headline == null }
                .filterNot { it.imageUrl == null }
                .map {
                    // The !! assertions rely on the filters above having removed null ids,
                    // headlines and image URLs; readTime passes through unchecked.
                    ArticleModel(
                        it.contentId!!,
                        it.headline!!,
                        it.readTime,
                        it.imageUrl!!,
                        bookmarks.contains(it.contentId!!)
                    )
                }
                .toList()
        }
}
