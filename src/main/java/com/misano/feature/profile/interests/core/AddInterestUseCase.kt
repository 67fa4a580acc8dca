/*
 * Adds a content favourite for the given id by calling the repository, with the call moved onto
 * the IO dispatcher.
 */
package com.misano.feature.profile.interests.core

import com.misano.library.datasource.learning.ContentFavouritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddInterestUseCase(
    private val contentFavouritesRepository: ContentFavouritesRepository
) {
    suspend operator fun invoke(id: String) {
        withContext(Dispatchers.IO) {
            contentFavouritesRepository.addContentFavourite(id)
        }
    }
}
