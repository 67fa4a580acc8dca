/*
 * Toggles one article's bookmark off the main thread: an id already in the repository's bookmarks
 * is removed, and any other id is added.
 */
package com.misano.epsy.ui.learning.core

import com.misano.library.datasource.learning.BookmarksRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveArticleUseCase(
    private val bookmarksRepository: BookmarksRepository
) {

    /**
     * Two calls with the same id leave the bookmarks as they were.
     */
    suspend operator fun invoke(articleId: String) {
        withContext(Dispatchers.IO) {
            if (bookmarksRepository.getBookmarks().contains(articleId)) {
                bookmarksRepository.removeBookmark(articleId)
            } else {
                bookmarksRepository.addBookmark(articleId)
            }
        }
    }
}
