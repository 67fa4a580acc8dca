/*
 * Keeps an in-memory list of the user's article ratings. syncRatings fills it from the content
 * service, and addRating updates it after the backend accepts a rating. Both calls send the auth
 * id token. Failures are only logged and leave the list as it was.
 */
package com.misano.library.datasource.learning

import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.datasource.learning.models.ArticleRating
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

class RatingsRepository(
    val contentServiceApi: ContentServiceApi,
    val authRepository: AuthRepository
) {

    /**
     * syncRatings replaces the contents with whatever the backend returns. addRating keeps one
     * entry per articleId for the rating it adds.
     */
    val ratings = mutableListOf<ArticleRating>()

    suspend fun addRating(rating: ArticleRating) {
        Timber.v("Adding rating")
        val response = contentServiceApi.addRating(authRepository.getIdToken(), rating)
        when (response) {
            is NetworkResponse.Success -> {
                Timber.v("Rating added successfully")
                // Removing first makes this a replacement. Example: with a rating for article 7
                // stored, a new rating for 7 leaves only the new one, appended at the end.
                ratings.removeIf { it.articleId == rating.articleId }
                ratings.add(rating)
            }
            is NetworkResponse.ServerError -> Timber.wtf("Failed to add rating")
            is NetworkResponse.NetworkError -> Timber.wtf("Failed to add rating")
            is NetworkResponse.UnknownError -> Timber.wtf("Failed to add rating")
        }

    }

    suspend fun syncRatings() {
        Timber.v("Getting ratings")
        val response = contentServiceApi.getRatings(authRepository.getIdToken())
        when (response) {
            is NetworkResponse.Success -> {
                Timber.v("Ratings successfully retrieved")
                // This local shadows the property, which is why the lines below use this.ratings.
                val ratings = response.body.items
                Timber.v("Found ${ratings.size} ratings")
                // Clear then addAll replaces the list as a whole rather than merging with ratings
                // added locally.
                this.ratings.clear()
                this.ratings.addAll(ratings)
            }
            is NetworkResponse.ServerError -> Timber.wtf("Failed to request ratings from the backend")
            is NetworkResponse.NetworkError -> Timber.wtf("Failed to request ratings from the backend")
            is NetworkResponse.UnknownError -> Timber.wtf("Failed to request ratings from the backend")
        }
    }

}
