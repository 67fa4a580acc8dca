/*
 * Removes a favourite by its own favourite id rather than the category id, running the repository
 * call on the IO dispatcher.
 */
package com.misano.feature.profile.interests.core

import com.misano.library.datasource.learning.ContentFavouritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveInterestUseCase(
    private val contentFavouritesRepository: ContentFavouritesRepository
) {
    suspend operator fun invoke(favId: String) {
        withContext(Dispatchers.IO) {
            contentFavouritesRepository.removeContentFavourite(favId)
        }
    }
}
