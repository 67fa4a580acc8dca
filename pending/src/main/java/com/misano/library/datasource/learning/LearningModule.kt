/*
 * Declares the learning definitions in a DependencyModule, or converts a feature flag value when
 * the index is 0. For any other index, invoke wraps each factory object in a ComponentDefinition
 * with the root qualifier and an empty list. The two content APIs go through module.register as
 * factories, and five repositories are passed to Q_2.e as singletons. The singleton bodies come
 * from LearningFactories indices 0 to 2 and TimelineDefinitions indices 28 and 29.
 */
package com.misano.library.datasource.learning

import androidx.navigation.Q_2
import com.misano.feature.timeline.TimelineDefinitions
import com.misano.library.datasource.learning.api.ContentRecommendationApi
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.launchdarkly.sdk.LDValue
import definitions.ComponentDefinition
import lambdas.Action1
import modules.DependencyModule
import org.koin.core.definition.Kind
import providers.FactoryProvider
import registry.ScopeQualifiers

/** Index 0 maps a feature flag value; any other index declares the learning module's definitions. */
class LearningModule(@JvmField val index: Int) : Action1 {

    override fun invoke(input: Any?): Any? =
        when (index) {
            // The input is cast to LDValue, so index 0 throws on any other input, including null.
            0 -> `LearningRepository$6`.fromLdValue(input as LDValue)
            else -> {
                val module = input as DependencyModule
                val recommendationApiFactory = LearningApiFactories(0)
                // Kind.Factory applies to the two API definitions, which are wrapped in
                // FactoryProvider and passed to module.register. The repositories later use
                // Kind.Singleton and take the Q_2.e path instead.
                val kind = Kind.Factory
                // One empty list is shared by all seven definitions.
                val list: List<Nothing> = emptyList()
                val recommendationApiClass = ContentRecommendationApi::class
                val rootQualifier = ScopeQualifiers.root
                val recommendationApiDefinition =
                    ComponentDefinition(rootQualifier, recommendationApiClass, null, recommendationApiFactory, kind, list)
                module.register(FactoryProvider(recommendationApiDefinition, 0))
                val serviceApiFactory = LearningApiFactories(1)
                val serviceApiClass = ContentServiceApi::class
                val serviceApiDefinition =
                    ComponentDefinition(rootQualifier, serviceApiClass, null, serviceApiFactory, kind, list)
                module.register(FactoryProvider(serviceApiDefinition, 0))
                val bookmarksFactory = TimelineDefinitions(28)
                val singleKind = Kind.Singleton
                val bookmarksClass = BookmarksRepository::class
                val bookmarks = Q_2.e(
                    ComponentDefinition(rootQualifier, bookmarksClass, null, bookmarksFactory, singleKind, list), module)
                // createdAtStart is read once and reused for all five singletons. When it is true,
                // one call adds five entries to module.eagerInstances; when it is false, it adds
                // none.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(bookmarks)
                }
                val categoriesFactory = TimelineDefinitions(29)
                val categoriesClass = ContentCategoriesRepository::class
                val categories = Q_2.e(
                    ComponentDefinition(rootQualifier, categoriesClass, null, categoriesFactory, singleKind, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(categories)
                }
                val favouritesFactory = LearningFactories(0)
                val favouritesClass = ContentFavouritesRepository::class
                val favourites = Q_2.e(
                    ComponentDefinition(rootQualifier, favouritesClass, null, favouritesFactory, singleKind, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(favourites)
                }
                val learningFactory = LearningFactories(1)
                val learningClass = LearningRepository::class
                val learning = Q_2.e(
                    ComponentDefinition(rootQualifier, learningClass, null, learningFactory, singleKind, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(learning)
                }
                val ratingsFactory = LearningFactories(2)
                val ratingsClass = RatingsRepository::class
                val ratings = Q_2.e(
                    ComponentDefinition(rootQualifier, ratingsClass, null, ratingsFactory, singleKind, list), module)
                if (createdAtStart) {
                    module.eagerInstances.add(ratings)
                }
                // Unit is returned because all the work is done through side effects on the
                // module.
                Unit
            }
        }
}
