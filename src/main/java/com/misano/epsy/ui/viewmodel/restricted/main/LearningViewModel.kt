/*
 * Supplies the article lists for the learning screen's topics and tracks which topic is current.
 * topicEvents is a shared flow that replays one value: construction emits the all-articles topic,
 * and setCurrentTopic emits later choices and can also push them onto backStack.
 * getArticlesForTopic maps a few reserved topic ids to the full, bookmarked, most recent or
 * recommended lists, and filters every other topic by membership. Each branch reads only the first
 * value of the repository's article flows.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.PlannedMedicationMapper
import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.Topic
import com.misano.library.remoteconfig.RemoteConfigValueNumber
import com.misano.library.remoteconfig.RemoteConfigController
import kotlin.collections.ArrayList
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * View model for the newsfeed section of the app.
 */
class LearningViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    val dataSource: LearningRepository by inject()
    private val remoteConfig: RemoteConfigController by inject()
    private val articleRepository : BookmarksRepository by inject()

    /**
     * Read once, when the view model is constructed.
     */
    val topics = dataSource.getTopics()
    val backStack = ArrayList<Topic>()
    /**
     * With a replay of 1, a collector that starts late still gets the most recent topic.
     */
    val topicEvents: MutableSharedFlow<Topic> = MutableSharedFlow(1)

    override fun getKoin(): Koin = PlannedMedicationMapper.getKoin()


    init {
        // This runs on Dispatchers.Default, so the initial topic is emitted off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            topicEvents.emit(Topic.getAllTopic())
        }
    }

    /**
     * Retrieves articles for the requested topic using the datasource.
     */
    suspend fun getArticlesForTopic(topic: Topic): List<Article?> {
        Timber.i("Retrieving newsfeed for requested topic: %s", topic.name)
        // Id "99" returns all articles, "98" the bookmarked ones, "97" the most recent, and "96"
        // the recommended list.
        return if (topic.id == "99") {
            dataSource.getAllArticles().first()
        } else if(topic.id == "98"){
            val bookmarks = articleRepository.getBookmarks()
            dataSource.getAllArticles().first().filter { bookmarks.contains(it?.contentId) }
        } else if (topic.id == "97") {
            val maxRecent =
                remoteConfig.getInt(RemoteConfigValueNumber.KEY_CONTENT_RECENT_ARTICLE_COUNT)
            val articles = dataSource.getAllArticles().first().toList()
            // The result is capped at the remote-config count, so a limit of 5 with 3 articles
            // returns all 3, in the order getAllArticles gives them.
            articles.subList(0, min(maxRecent, articles.size))
        } else if (topic.id == "96") {
            dataSource.recommendedArticles.first()
        } else {
            val articles = dataSource.getAllArticles().first().toList()
            // Null articles, and articles with null topics, are left out.
            articles.filter { it?.topics?.contains(topic) ?: false }
        }
    }

    /**
     * Sets the current topic by emitting it to the topic flow, optionally adding it to the back stack.
     */
    fun setCurrentTopic(topic: Topic, addToBackStack: Boolean) {
        viewModelScope.launch {
            topicEvents.emit(topic)

            // The back stack is only added to after the emit, inside the coroutine, so the new
            // entry can appear after setCurrentTopic has returned.
            if(addToBackStack){
                backStack.add(topic)
            }
        }
    }


}
