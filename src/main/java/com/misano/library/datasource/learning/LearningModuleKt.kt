/*
 * Registers a Koin module that builds the learning API clients from the ApiV2-qualified Retrofit
 * and provides five learning repositories as singletons.
 */
package com.misano.library.datasource.learning

import com.misano.library.datasource.learning.api.ContentRecommendationApi
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.networking.RetrofitInstanceOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val learningLibraryModule = module {
    // A factory calls create on every injection instead of caching the client.
    factory<ContentRecommendationApi> {
        get<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2))
            .create(ContentRecommendationApi::class.java)
    }

    factory<ContentServiceApi> {
        get<Retrofit>(qualifier(RetrofitInstanceOf.ApiV2))
            .create(ContentServiceApi::class.java)
    }

    // singleOf builds each repository once, resolving its constructor arguments from the graph on
    // first use.
    singleOf(::BookmarksRepository)
    singleOf(::ContentCategoriesRepository)
    singleOf(::ContentFavouritesRepository)
    singleOf(::LearningRepository)
    singleOf(::RatingsRepository)
}
