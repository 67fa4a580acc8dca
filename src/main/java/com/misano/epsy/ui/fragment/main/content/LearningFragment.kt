package com.misano.epsy.ui.fragment.main.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.adapters.ArticleAdapter
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentLearningBinding
import com.misano.epsy.databinding.ViewContentPageAllBinding
import com.misano.epsy.infrastructure.Constants
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.Topic
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The learn tab (fragment_content of main_nav). It shows the topic that the activity-scoped
 * LearningViewModel last emitted: the all-topics page for the "all" topic (the recommended rail,
 * then a rail for each topic after Recommended, Latest first); for any other topic its
 * name over the topic's articles, or the empty page with a "view all" button when the topic has
 * none. Written from its callers (the topic click listeners, TopicResultListener,
 * LearningServiceProvider, the article rows' SearchQueryCallback and load_content_page broadcast)
 * and the built fragment_learning binding.
 */
class LearningFragment : BaseFragment() {

    /**
     * Shared with the article screen through the activity, as ViewModelInitializer resolves it.
     */
    val viewModel: LearningViewModel by activityViewModel()

    /**
     * Set while the view exists; emissions that arrive without it are dropped.
     */
    var binding: FragmentLearningBinding? = null

    private val bookmarksRepository: BookmarksRepository by inject()

    private val remoteConfig: RemoteConfigController by inject()

    /**
     * A tapped article row broadcasts its id and the topic it was listed under; this opens it.
     */
    private val contentPageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            openArticle(intent.getStringExtra("id")!!, intent.getStringExtra("article_tracking_topic"))
        }
    }

    private fun openArticle(articleId: String, originLocation: String?) {
        NavigationAssistant.navigate(
            this,
            LearningFragmentDirections.actionShowArticle().setArticleId(articleId).setOriginLocation(originLocation),
        )
    }

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentLearningBinding.inflate(inflater, container, false)
        binding = newBinding
        newBinding.singleTopic.singleTopic.adapter =
            ArticleAdapter(ArrayList(), ArticleAdapter.ItemSize.TOPIC, SearchQueryCallback(this, 0), SearchQueryCallback(this, 1))
        newBinding.emptyTopic.viewAllButton.setOnClickListener { selectTopic(Topic.getAllTopic(), true) }
        // The all-topics page's rails list their rows with the same adapter; the recommended
        // header picks the recommended topic (the other version's TopicFilterClickListener kind 1).
        val all = newBinding.allTopics
        all.recommendedScroller.adapter =
            ArticleAdapter(ArrayList(), ArticleAdapter.ItemSize.RECOMMENDED, SearchQueryCallback(this, 0), SearchQueryCallback(this, 1))
        all.recommendedHeader.setText(R.string.learning_recommended_header)
        all.recommendedHeader.setOnClickListener { selectTopic(Topic.getRecommendedTopic(), true) }
        topicRails(all).forEach { (_, scroller) ->
            scroller.adapter = ArticleAdapter(ArrayList(), ArticleAdapter.ItemSize.TOPIC, SearchQueryCallback(this, 0), SearchQueryCallback(this, 1))
        }
        // The search button opens the search screen (LearningFragmentDirections' search action).
        newBinding.searchButton.setContent {
            LearningSearchButtonView { NavigationAssistant.navigate(this, R.id.action_show_learning_search_fullscreen) }
        }
        // The interests button opens the content-interests grid (LearningFragmentDirections'
        // interests action).
        newBinding.interestsButton.setOnClickListener { NavigationAssistant.navigate(this, R.id.action_show_interests_fullscreen) }
        // A topic picked on the search screen comes back as a fragment result.
        setFragmentResultListener("learning_search_fragment_request_key") { requestKey, result ->
            TopicResultListener(this).invoke(requestKey, result)
        }
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainActivity sends an article deep link (target "id") to this tab for further routing:
        // the article opens once; the id is removed so that coming back here does not reopen it.
        requireActivity().intent.getStringExtra("id")?.let { articleId ->
            requireActivity().intent.removeExtra("id")
            openArticle(articleId, null)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.dataSource.recommendedArticles.collect { showRecommended(it) } }
                launch { viewModel.topics.collect { showTopicRails(it) } }
                // A newly selected topic replaces one whose articles are still being read.
                viewModel.topicEvents.collectLatest { showTopic(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            requireContext(), contentPageReceiver, IntentFilter(Constants.ACTION.LOAD_CONTENT_PAGE), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        requireContext().unregisterReceiver(contentPageReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Makes topic the current one; addToBackStack is true for taps, false for a search result.
     */
    fun selectTopic(topic: Topic, addToBackStack: Boolean) {
        viewModel.setCurrentTopic(topic, addToBackStack)
    }

    suspend fun addBookmark(articleId: String) = bookmarksRepository.addBookmark(articleId)

    suspend fun removeBookmark(articleId: String) = bookmarksRepository.removeBookmark(articleId)

    private fun topicRails(all: ViewContentPageAllBinding) = listOf(
        all.thirdHeader to all.thirdScroller, all.fourthHeader to all.fourthScroller, all.fifthHeader to all.fifthScroller,
        all.sixthHeader to all.sixthScroller, all.seventhHeader to all.seventhScroller, all.eighthHeader to all.eighthScroller,
    )

    /**
     * As the other version's LearningFlowCollector (kind 0): the recommended rail shows only while
     * the remote flag is on and there are recommended articles; else it takes no space.
     */
    private fun showRecommended(recommended: List<Article>) {
        val all = binding?.allTopics ?: return
        (all.recommendedScroller.adapter as ArticleAdapter).apply {
            updateArticles("recommended", recommended)
            notifyDataSetChanged()
        }
        val shown = remoteConfig.getBoolean(RemoteConfigValueBoolean.KEY_ENABLE_RECOMMENDED_CONTENT) && recommended.isNotEmpty()
        all.recommendedHeader.visibility = if (shown) View.VISIBLE else View.GONE
        all.recommendedScroller.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * The third to eighth rails take the topics after All, Saved and Recommended in the
     * repository's order, each under its topic's name, whose tap picks it; a rail with no topic
     * left takes no space.
     */
    private suspend fun showTopicRails(topics: List<Topic>) {
        val all = binding?.allTopics ?: return
        topicRails(all).forEachIndexed { index, (header, scroller) ->
            val topic = topics.getOrNull(index + 3)
            header.visibility = if (topic == null) View.GONE else View.VISIBLE
            scroller.visibility = header.visibility
            if (topic == null) return@forEachIndexed
            header.text = topic.name
            header.setOnClickListener(TopicClickListener(this, topic, index))
            (scroller.adapter as ArticleAdapter).apply {
                updateArticles(topic.name, viewModel.getArticlesForTopic(topic).filterNotNull())
                notifyDataSetChanged()
            }
        }
    }

    private suspend fun showTopic(topic: Topic) {
        val b = binding ?: return
        b.contentLayerTitle.text = topic.name
        if (topic.id == Topic.ALL_TOPICS_ID) {
            b.allTopics.root.visibility = View.VISIBLE
            b.singleTopic.root.visibility = View.GONE
            b.emptyTopic.root.visibility = View.GONE
            return
        }
        b.allTopics.root.visibility = View.GONE
        val articles = viewModel.getArticlesForTopic(topic)
        // The view may have gone while the articles were read.
        val current = binding ?: return
        (current.singleTopic.singleTopic.adapter as ArticleAdapter).apply {
            updateArticles(topic.name, articles.filterNotNull())
            notifyDataSetChanged()
        }
        current.singleTopic.root.visibility = if (articles.isEmpty()) View.GONE else View.VISIBLE
        current.emptyTopic.root.visibility = if (articles.isEmpty()) View.VISIBLE else View.GONE
    }
}
