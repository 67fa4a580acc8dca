/*
 * Loads content categories from the content service using the user's id token and keeps the latest
 * list in a public mutable list. A failed request only logs a warning and leaves the previous
 * categories in place.
 */
package com.misano.library.datasource.learning

import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.datasource.learning.api.GetContentCategoriesResponse
import com.misano.library.datasource.learning.models.ContentCategory
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

class ContentCategoriesRepository(
    private val api: ContentServiceApi,
    private val auth: AuthRepository
) {

    /**
     * On each successful sync this list is emptied and refilled in place, so readers holding a
     * reference see the new items.
     */
    val categories = mutableListOf<ContentCategory>()

    suspend fun syncContentCategories() {
        Timber.d("Getting content categories")

        val response = api.getContentCategories(
            auth.getIdToken()
        )

        when (response) {
            is NetworkResponse.Success -> {
                Timber.d("Content categories retrieved successfully")
                val apiResponse = response.body as GetContentCategoriesResponse
                // Clearing before adding makes each sync a full replace, and an empty server list
                // leaves this list empty.
                categories.clear()
                categories.addAll(apiResponse.items)
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.UnknownError,
            is NetworkResponse.NetworkError -> {
                Timber.w("Failed to request content categories from the backend")
            }
        }
    }
}
