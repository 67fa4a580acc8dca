/*
 * Keeps an in-memory set of content favourites in step with the backend. Each method calls the
 * content service API with the current id token and updates one shared state flow, but only when
 * the response is a success. Adding appends the item the backend returns, removing drops the entry
 * with the matching id, and syncing replaces the whole set. Failures are only logged and leave the
 * set as it was.
 */
package com.misano.library.datasource.learning

import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.learning.api.AddInterestRequest
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.datasource.learning.models.ContentFavourite
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Content Favourites Repository that syncs content favourites with the backend and holds
 * the current set in memory for presenting a list of content favourites.
 */
class ContentFavouritesRepository(
    private val contentServiceApi: ContentServiceApi,
    private val authTokenProvider: AuthRepository,
) {

    /**
     * Starts empty, so observers see no favourites until a call succeeds. Internal visibility lets
     * module code write to this flow directly, without any backend call.
     */
    internal val mutableFavourites = MutableStateFlow<Set<ContentFavourite>>(emptySet())

    val favourites: StateFlow<Set<ContentFavourite>> = mutableFavourites.asStateFlow()

    suspend fun addContentFavourite(interestId: String) {
        Timber.d("Adding content favourite")
        // A token is requested from the auth repository for each request and is not cached here.
        when (val response =
            contentServiceApi.addInterest(authTokenProvider.getIdToken(), AddInterestRequest(interestId))) {
            is NetworkResponse.Success -> {
                Timber.d("Content favourite added successfully")
                // The stored item is built from the response body rather than from interestId, so
                // the set holds whatever id the backend returns.
                val interest = ContentFavourite(
                    id = response.body.id,
                    categoryId = response.body.categoryId,
                )
                // Because the value is a Set, adding an item equal to one already present leaves
                // the set unchanged.
                mutableFavourites.update { set ->
                    set + interest
                }
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError,
            -> {
                Timber.e("Failed to add content favourite")
            }
        }
    }

    suspend fun removeContentFavourite(interestId: String) {
        when (val response =
            contentServiceApi.deleteInterest(authTokenProvider.getIdToken(), interestId)) {
            is NetworkResponse.Success -> {
                Timber.d("Content favourite deleted successfully")
                mutableFavourites.update { set ->
                    val interest = set.firstOrNull {
                        it.id == interestId
                    }
                    interest?.let {
                        set - it
                    } ?: set
                }
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError,
            -> {
                Timber.e("Failed to delete content favourite")
            }
        }
    }

    suspend fun syncContentFavourites() {
        Timber.d("Getting content favourites")
        when (val response =
            contentServiceApi.getInterests(authTokenProvider.getIdToken())) {
            is NetworkResponse.Success -> {
                Timber.d("Content favourites retrieved successfully")
                // toSet drops equal items, so a response of three items with two equal ones gives
                // a set of two.
                val interests = response.body.items.toSet()
                // The set is replaced, not merged, so local entries missing from the response are
                // discarded.
                mutableFavourites.update {
                    interests
                }
            }
            is NetworkResponse.ServerError,
            is NetworkResponse.NetworkError,
            is NetworkResponse.UnknownError,
            -> {
                // On failure the previous set stays in place, possibly stale.
                Timber.e("Failed to request content favourites from the backend")
            }
        }
    }
}
