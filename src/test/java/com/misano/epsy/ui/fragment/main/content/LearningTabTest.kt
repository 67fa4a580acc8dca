package com.misano.epsy.ui.fragment.main.content

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Topic
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The learn tab from MainActivity's bottom bar: it opens on the "all" topic; a topic picked on the
 * search screen (its fragment result) becomes the shown topic and hides the all-topics page while
 * its articles are read; the empty page's "view all" goes back to all topics; a topic with articles
 * (synced into the Contentful vault from the back-end stand-in's content set) lists them
 * (ArticleAdapter); a row's bookmark saves it and the row opens the article.
 */
@RunWith(RobolectricTestRunner::class)
class LearningTabTest {

    @Test
    fun learnTabShowsAllTopics_aTopicFromSearchReplacesIt_viewAllGoesBack_andATopicListsItsArticles() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("lea@example.com", "correct horse")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val learning = host.childFragmentManager.primaryNavigationFragment as LearningFragment
        val binding = learning.binding!!
        assertEquals("All", binding.contentLayerTitle.text.toString())
        assertEquals(View.VISIBLE, binding.allTopics.root.visibility)
        // The topic's name heads its page (it had stood under the page).
        assertTrue(binding.contentLayerTitle.height > 0 && binding.contentLayerTitle.bottom <= binding.allTopics.root.top)

        val topic = Topic().apply { id = "sleep"; name = "Sleep" }
        learning.parentFragmentManager.setFragmentResult(
            "learning_search_fragment_request_key", bundleOf("learning_search_fragment_topic_key" to topic)
        )
        waitUntil { binding.contentLayerTitle.text.toString() == "Sleep" }
        assertEquals("Sleep", binding.contentLayerTitle.text.toString())
        assertEquals(View.GONE, binding.allTopics.root.visibility)
        assertEquals("There are no articles on this topic yet.", binding.emptyTopic.fragmentContentNewsfeedEmptyTitle.text.toString())

        binding.emptyTopic.viewAllButton.performClick()
        waitUntil { binding.allTopics.root.visibility == View.VISIBLE }
        assertEquals("All", binding.contentLayerTitle.text.toString())
        assertEquals(View.GONE, binding.emptyTopic.root.visibility)

        val firstAid = Topic().apply { id = "first-aid"; name = "Seizure first aid" }
        learning.parentFragmentManager.setFragmentResult(
            "learning_search_fragment_request_key", bundleOf("learning_search_fragment_topic_key" to firstAid)
        )
        waitUntil { binding.singleTopic.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.singleTopic.root.visibility)
        assertEquals(View.GONE, binding.emptyTopic.root.visibility)
        val list = binding.singleTopic.singleTopic
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("What to do during a seizure", row.findViewById<TextView>(R.id.newsfeed_item_title)!!.text.toString())

        row.findViewById<View>(R.id.newsfeed_item_bookmark)!!.performClick()
        val bookmarks = get<BookmarksRepository>(BookmarksRepository::class.java)
        waitUntil { bookmarks.getBookmarks().isNotEmpty() }
        assertEquals(listOf("what-to-do-during-a-seizure"), bookmarks.getBookmarks())

        row.performClick()
        waitUntil { activity.getNavController().currentDestination?.id == R.id.learningArticleFragment }
        assertEquals(R.id.learningArticleFragment, activity.getNavController().currentDestination?.id)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-learning.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
