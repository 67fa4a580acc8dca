/*
 * Keeps the user's bookmarked article ids in memory as a StateFlow and syncs them with the content
 * service using the id token from AuthRepository. addBookmark and removeBookmark change the list
 * optimistically before the request is sent, and they roll back on any error response.
 * syncBookmarks replaces the whole list with the server's copy and leaves the list unchanged on
 * failure.
 */
package com.misano.library.datasource.learning

import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.datasource.learning.api.GetBookmarksResponse
import com.misano.library.datasource.learning.models.ArticleBookmark
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class BookmarksRepository(
    private val api: ContentServiceApi,
    private val auth: AuthRepository
) {

    /**
     * The add paths put the id at index 0 and then drop duplicates, keeping the first occurrence.
     * For example, [b, a] plus a becomes [a, b, a] and then [a, b].
     */
    val bookmarksState = MutableStateFlow<List<String>>(emptyList())
    val bookmarks = bookmarksState.asStateFlow()

    fun getBookmarks() = bookmarksState.value

    suspend fun addBookmark(articleId: String) {
        Timber.d("Adding bookmark")
        // Recorded before the update so that a failed request removes only an id that this call
        // added.
        val wasBookmarked = articleId in bookmarksState.value
        bookmarksState.update { oldList -> oldList.toMutableList().apply { add(0, articleId) }.distinct() }

        val response = api.addBookmark(
            auth.getIdToken(),
            ArticleBookmark(articleId)
        )

        when (response) {
            is NetworkResponse.Success -> Timber.d("Bookmark added successfully")
            is NetworkResponse.ServerError,
            is NetworkResponse.UnknownError,
            is NetworkResponse.NetworkError -> {
                Timber.w("Failed to add bookmark")
                // Undoes the optimistic add by removing the id, unless it was already bookmarked.
                if (!wasBookmarked) {
                    // remove drops only the first match, which is the only match after distinct.
                    bookmarksState.update { oldList -> oldList.toMutableList().apply { remove(articleId) }.distinct() }
                }
            }
        }
    }

    suspend fun removeBookmark(articleId: String) {
        Timber.d("Deleting bookmark")
        bookmarksState.update { oldList -> oldList.toMutableList().apply { remove(articleId) } }

        val response = api.deleteBookmark(
            auth.getIdToken(),
            articleId
        )

        when (response) {
            is NetworkResponse.Success -> Timber.d("Bookmark deleted successfully")
            is NetworkResponse.ServerError,
            is NetworkResponse.UnknownError,
            is NetworkResponse.NetworkError -> {
                // The id goes back at the front, not at the position it held before removal.
                bookmarksState.update { oldList -> oldList.toMutableList().apply { add(0, articleId) }.distinct() }
                Timber.w("Failed to delete bookmark")
            }
        }
    }

    suspend fun syncBookmarks() {
        Timber.d("Getting bookmarks")

        val response = api.getBookmarks(
            auth.getIdToken()
        )

        when (response) {
            is NetworkResponse.Success -> {
                Timber.d("Bookmarks retrieved successfully")
                // The cast assumes the body is a GetBookmarksResponse and throws
                // ClassCastException otherwise.
                val apiResponse = response.body as GetBookmarksResponse
                val articleIdList = apiResponse.items.map { it.articleId }
                Timber.d("Storing ${articleIdList.size} bookmarks in session memory")
                // The list is replaced, not merged, so any optimistic local change made meanwhile
                // is overwritten.
                bookmarksState.value = articleIdList
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.UnknownError,
            is NetworkResponse.NetworkError -> {
                Timber.w("Failed to request bookmarks from the backend")
            }
        }
    }
}
