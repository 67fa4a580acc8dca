/*
 * Loads learning articles from a Contentful Vault sync and recommended content ids from a backend
 * API, and exposes both through replaying shared flows. On construction, init launches separate
 * jobs on the given scope for the article sync, the bookmark and favourite syncs, the category
 * sync, a recommendation refresh, the ratings sync, and a remote config watcher.
 * recommendedArticles joins the article list with the recommended ids. Readers that call first()
 * suspend until the matching sync has emitted once.
 */
package com.misano.library.datasource.learning

import android.accounts.NetworkErrorException
import android.content.Context
import com.contentful.java.cda.CDAClient
import com.contentful.vault.SyncConfig
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.learning.api.ContentRecommendationApi
import com.misano.library.datasource.learning.api.RecommendationsResponse
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.LearningVault
import com.misano.library.datasource.learning.models.Topic
import com.misano.library.networking.NetworkConfiguration
import com.misano.library.remoteconfig.RemoteConfigController
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class LearningRepository constructor(
    scope: DefaultCoroutineScope,
    context: Context,
    private val recommendationApi: ContentRecommendationApi,
    private val authRepository: AuthRepository,
    private val remoteConfig: RemoteConfigController,
    val articleStore: BookmarksRepository,
    val ratingsRepository: RatingsRepository,
    val contentSource: ContentFavouritesRepository,
    val recommendationSource: ContentCategoriesRepository,
    private val networkConfiguration: NetworkConfiguration
    ) {
    /**
     * With replay = 1, late collectors get the latest list. There is no initial value, so first()
     * waits for the first emission.
     */
    private val topicsFlow = MutableSharedFlow<List<Topic>>(replay = 1)
    private val articlesFlow = MutableSharedFlow<List<Article>>(replay = 1)
    private val recommendedIdsFlow = MutableSharedFlow<List<String>>(replay = 1)
    /**
     * combine emits nothing until both flows have a value. Results keep the article order (newest
     * first), not the recommendation order. Example: articles a, b, c with ids [c, x] give [c].
     */
    val recommendedArticles = combine(articlesFlow, recommendedIdsFlow) { articles, recommendedIds ->
        articles.filter { it.contentId in recommendedIds }
    }

    init {
        // The launches run concurrently with no ordering between them. Only bookmarks before
        // favourites is sequential, because both run in one coroutine.
        scope.launch { syncArticles(context) }
        scope.launch {
            articleStore.syncBookmarks()
            contentSource.syncContentFavourites()
        }
        scope.launch {
            recommendationSource.syncContentCategories()
        }
        scope.launch { refreshRecommendations() }
        scope.launch { ratingsRepository.syncRatings() }
        // Reacts to the backend content version published in the remote config
        scope.launch {
            // Every emission of the flag map triggers a refresh. VersionMapCollector forwards the
            // content version, but this collector ignores it, so a refresh runs even when the
            // version is unchanged.
            remoteConfig.flagValues
                .collect(VersionMapCollector(FlowCollector { refreshRecommendations() }))
        }
    }

    private suspend fun syncArticles(context: Context) {
        // The delivery API's address comes from the app config, like the REST base URLs; Vault
        // takes either a client or the space and token, so the client carries them.
        val client = CDAClient.builder()
            .setSpace("YOUR_CONTENTFUL_SPACE_ID")
            .setToken("YOUR_CONTENTFUL_ACCESS_TOKEN")
            .setEnvironment("master")
            .setEndpoint(networkConfiguration.contentfulBaseUrl)
            .build()
        val config = SyncConfig.builder()
            .setClient(client)
            .build()
        // Suspends until ContentfulSyncCallback resumes with the sync outcome.
        val success = suspendCoroutine<Boolean> {
            com.contentful.vault.Vault.with(context, LearningVault::class.java)
                .requestSync(config, ContentfulSyncCallback(it))
        }
        // Runs even when the sync failed, so whatever the vault already holds is still emitted to
        // the topic and article flows.
        onContentSyncComplete(context)
        // On failure, emits an empty id list only if no ids were published yet. This lets
        // recommendedArticles emit without overwriting ids that refreshRecommendations may already
        // have delivered.
        if (!success && recommendedIdsFlow.replayCache.isEmpty()) {
            recommendedIdsFlow.emit(listOf())
        }
    }

    fun getTopics(): Flow<List<Topic>> = topicsFlow

    fun getAllArticles(): Flow<List<Article>> = articlesFlow

    /** True when at least one recommended article is in the synced content set. */
    suspend fun hasInsightsRecommendations(): Boolean = recommendedArticles.first().isNotEmpty()

    /** The first recommended article, or null while none of the recommended ids is in the vault. */
    fun insightsRecommendedArticle(): Flow<Article?> = recommendedArticles.map { it.firstOrNull() }

    /**
     * Suspends until articles have been emitted once. Returns null when no article has this
     * contentId.
     */
    suspend fun getArticle(contentId: String): Article? {
        return articlesFlow.first().find { it.contentId == contentId }
    }

    private suspend fun onContentSyncComplete(context: Context) {
        Timber.v("Opening contentful vault")

        // Sorted by created, descending, so index 0 is the newest article.
        val articles = com.contentful.vault.Vault.with(context, LearningVault::class.java).fetch(
            Article::class.java
        ).all().sortedWith(
            // Newest first, by creation date.
            compareByDescending { it.created }
        ).toMutableList()
        // Distinct topics across all articles
        val topics = articles.flatMap { it.topics }.distinct().toMutableList()
        // The four fixed topics always come first. Example: articles with topics [A, B] and [B]
        // give [All, Saved, Recommended, Latest, A, B], with duplicates dropped by Topic equality.
        val allTopics = listOf(Topic.getAllTopic(),
            Topic.getSavedTopic(), Topic.getRecommendedTopic(),
            Topic.getLatestTopic()).plus(topics)

        // Topics are emitted before articles on every sync.
        topicsFlow.emit(allTopics)
        articlesFlow.emit(articles)
    }


    /**
     * Turns the response into its body or an exception for refreshRecommendations to catch. A
     * server error becomes a NetworkErrorException without the response details.
     */
    private suspend fun recommendationsApi(): RecommendationsResponse {
        val response = recommendationApi.getRecommendations(authRepository.getIdToken())
        when (response) {
            is NetworkResponse.Success -> {
                return response.body
            }
            is NetworkResponse.ServerError -> {
                throw NetworkErrorException()
            }
            is NetworkResponse.NetworkError -> {
                throw response.error
            }
            is NetworkResponse.UnknownError -> {
                throw response.error
            }
        }
    }

    /**
     * Any exception here, including one from getIdToken, emits an empty list. That replaces
     * earlier ids rather than keeping them, so recommendedArticles becomes empty.
     */
    suspend fun refreshRecommendations() {
        Timber.v("Refreshing recommendations")
        try {
            val recommendedIds = recommendationsApi().items.map { it.contentId }
            recommendedIdsFlow.emit(recommendedIds)
            Timber.v("Main recommendations retrieved")
        } catch (e: Exception) {
            recommendedIdsFlow.emit(listOf())
            Timber.wtf(e, "Error getting recommendations")
        }
    }
}
