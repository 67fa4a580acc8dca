/*
 * Builds the interest list by pairing each content category with any matching favourite, and emits
 * a rebuilt list each time the favourites flow emits.
 */
package com.misano.feature.profile.interests.core

import com.misano.feature.profile.interests.InterestModel
import com.misano.library.datasource.learning.ContentCategoriesRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class GetInterestsUseCase(
    private val contentCategoriesRepository: ContentCategoriesRepository,
    private val contentFavouritesRepository: ContentFavouritesRepository
) {
    operator fun invoke(): Flow<List<InterestModel>> {
        // Categories are read once per invoke and captured by the map below; an empty list only
        // logs an error, so each emission becomes an empty list.
        val contentCategories = contentCategoriesRepository.categories
        if (contentCategories.isEmpty()) {
            Timber.e("Content categories list was empty")
        }
        val favoritesFlow = contentFavouritesRepository.favourites

        return favoritesFlow.map { favorites ->
            contentCategories.map { category ->
                InterestModel(
                    id = category.id,
                    favId = favorites.find { it.categoryId == category.id }?.id,
                    title = category.title,
                    imageUrl = category.url,
                    isSelected = favorites.any { it.categoryId == category.id }
                )
            }
        }
    }
}
