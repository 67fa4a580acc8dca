package com.misano.epsy.ui.fragment.main.content

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.endScreens
import com.misano.epsy.waitFor
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.models.Topic
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import org.json.JSONObject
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The learn tab from MainActivity's bottom bar: it opens on the "all" topic; a topic picked on the
 * search screen (its fragment result) becomes the shown topic and hides the all-topics page while
 * its articles are read; the empty page's "view all" goes back to all topics; a topic with articles
 * (synced into the Contentful vault from the back-end stand-in's content set) lists them
 * (ArticleAdapter); a row's bookmark saves it and the row opens the article. The all-topics page
 * shows the recommended rail (hidden with its remote flag off) and a rail for Latest and for each
 * topic; a rail's row opens its article and its header its topic.
 */
@RunWith(RobolectricTestRunner::class)
class LearningTabTest {

    @Test
    fun learnTabShowsAllTopics_aTopicFromSearchReplacesIt_viewAllGoesBack_andATopicListsItsArticles() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("lea@example.com", "correct horse")
        // Built with no intent extras, unlike the second test, which builds it from the launcher's
        // intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        // Turning the looper lets the tab's navigation commit before the nav host is read.
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary fragment is the shown destination; the cast fails if the tab
        // opened something other than LearningFragment.
        val learning = host.childFragmentManager.primaryNavigationFragment as LearningFragment
        // binding is non-null only while the fragment's view exists; the second test reads it
        // again after navigating back.
        val binding = learning.binding!!
        assertEquals("All", binding.contentLayerTitle.text.toString())
        assertEquals(View.VISIBLE, binding.allTopics.root.visibility)
        // The topic's name heads its page (it had stood under the page).
        assertTrue(binding.contentLayerTitle.height > 0 && binding.contentLayerTitle.bottom <= binding.allTopics.root.top)

        // Only the id and name are set, as a search result would deliver them; "sleep" has no
        // articles in the content set, so the empty page shows.
        val topic = Topic().apply { id = "sleep"; name = "Sleep" }
        // The result goes to the parent manager under the request key, where the fragment listens
        // for it.
        learning.parentFragmentManager.setFragmentResult(
            "learning_search_fragment_request_key", bundleOf("learning_search_fragment_topic_key" to topic)
        )
        // waitUntil does not fail on timeout, so the assert after it is what fails the test.
        waitUntil { binding.contentLayerTitle.text.toString() == "Sleep" }
        assertEquals("Sleep", binding.contentLayerTitle.text.toString())
        assertEquals(View.GONE, binding.allTopics.root.visibility)
        assertEquals("There are no articles on this topic yet.", binding.emptyTopic.fragmentContentNewsfeedEmptyTitle.text.toString())

        binding.emptyTopic.viewAllButton.performClick()
        waitUntil { binding.allTopics.root.visibility == View.VISIBLE }
        assertEquals("All", binding.contentLayerTitle.text.toString())
        assertEquals(View.GONE, binding.emptyTopic.root.visibility)

        // "first-aid" has one article in the content set, so the single-topic list should show.
        val firstAid = Topic().apply { id = "first-aid"; name = "Seizure first aid" }
        learning.parentFragmentManager.setFragmentResult(
            "learning_search_fragment_request_key", bundleOf("learning_search_fragment_topic_key" to firstAid)
        )
        waitUntil { binding.singleTopic.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.singleTopic.root.visibility)
        assertEquals(View.GONE, binding.emptyTopic.root.visibility)
        val list = binding.singleTopic.singleTopic
        // RecyclerView adds its rows only during layout, so the list is measured at exactly 1080
        // wide and at most 1920 tall, then laid out, before rows are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("What to do during a seizure", row.findViewById<TextView>(R.id.newsfeed_item_title)!!.text.toString())

        row.findViewById<View>(R.id.newsfeed_item_bookmark)!!.performClick()
        val bookmarks = get<BookmarksRepository>(BookmarksRepository::class.java)
        waitUntil { bookmarks.getBookmarks().isNotEmpty() }
        // The bookmark is stored as the article's id, not its title.
        assertEquals(listOf("what-to-do-during-a-seizure"), bookmarks.getBookmarks())

        // Tapping the row itself, not its bookmark, navigates to the article destination.
        row.performClick()
        waitUntil { activity.getNavController().currentDestination?.id == R.id.learningArticleFragment }
        assertEquals(R.id.learningArticleFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun allTopicsPageShowsTheRecommendedAndTopicRails_aRowOpensItsArticle_aHeaderItsTopic_theFlagHidesRecommended() {
        BackendStandIn.keep("content-recommendation/recommendations", JSONObject().put("id", "rec").put("contentId", "common-seizure-triggers"))
        BackendStandIn.signUpAndSignIn("ali@example.com", "correct horse")
        val launcher = StartApp.launch()
        val activity = Robolectric.buildActivity(MainActivity::class.java, waitFor(16) { shadowOf(launcher).nextStartedActivity }).setup().get()
        activity.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val learning = host.childFragmentManager.primaryNavigationFragment as LearningFragment
        // This is a var because returning from the article rebuilds the view and its binding; it
        // is read again further down.
        var all = learning.binding!!.allTopics
        // The recommended rail, then Latest and each topic of the content set (newest article first);
        // the rails left over take no space.
        waitUntil { all.recommendedScroller.visibility == View.VISIBLE && all.fifthHeader.text.isNotEmpty() }
        assertEquals(listOf("Recommended for you", "Latest", "Seizure first aid", "Triggers"),
            listOf(all.recommendedHeader, all.thirdHeader, all.fourthHeader, all.fifthHeader).map { it.text.toString() })
        assertEquals(listOf(View.GONE, View.GONE), listOf(all.sixthHeader, all.eighthScroller).map { it.visibility })
        // Latest counts every article in the set (two), while each topic and the recommended rail
        // hold one.
        assertEquals(listOf(1, 2, 1, 1), listOf(all.recommendedScroller, all.thirdScroller, all.fourthScroller, all.fifthScroller).map { it.adapter!!.itemCount })
        assertEquals("Common seizure triggers", headline(all.recommendedScroller))
        assertEquals("What to do during a seizure", headline(all.thirdScroller))

        // The fourth rail is the "Seizure first aid" topic, so its first row is the first-aid
        // article.
        firstRow(all.fourthScroller).performClick()
        waitUntil { activity.getNavController().currentDestination?.id == R.id.learningArticleFragment }
        assertEquals("what-to-do-during-a-seizure", activity.getNavController().currentBackStackEntry?.arguments?.getString("article_id"))

        // Back on the page, the recommended rail goes with its flag.
        activity.getNavController().popBackStack()
        // The null-safe chain lets the wait run while the binding is null, as the view is rebuilt
        // after the pop.
        waitUntil { learning.binding?.allTopics?.fifthHeader?.text?.isNotEmpty() == true }
        all = learning.binding!!.allTopics
        // The flag is switched while the page is shown, so the rail must hide without navigating
        // away.
        setRecommendedFlag(false)
        waitUntil { all.recommendedScroller.visibility == View.GONE }
        assertEquals(View.GONE, all.recommendedHeader.visibility)

        // The fifth header is "Triggers"; tapping it opens that topic as the shown page.
        all.fifthHeader.performClick()
        waitUntil { learning.binding!!.contentLayerTitle.text.toString() == "Triggers" }
        assertEquals("Common seizure triggers", headline(learning.binding!!.singleTopic.singleTopic))
    }

    /**
     * The same manual measure and layout as in the first test; it returns whatever view sits at
     * index 0.
     */
    private fun firstRow(list: RecyclerView): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    /**
     * Reads the first row's title as the rail's or list's headline.
     */
    private fun headline(list: RecyclerView) = firstRow(list).findViewById<TextView>(R.id.newsfeed_item_title)!!.text.toString()

    private fun setRecommendedFlag(on: Boolean) {
        // The value is set on the flag client and then refreshFlags runs, so the controller picks
        // it up.
        LDClient.get().setFlag(RemoteConfigValueBoolean.KEY_ENABLE_RECOMMENDED_CONTENT.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    /**
     * Each pass turns the main looper and sleeps 20 ms, for up to 20 seconds, then returns whether
     * or not the condition held.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // A last turn runs any work posted by the pass that met the condition, before the caller
        // asserts.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        endScreens()
        // The flag client lives for the whole JVM: give the next test the default back.
        setRecommendedFlag(true)
        // Koin stops after the flag reset, since setRecommendedFlag reaches
        // RemoteConfigController.
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-learning.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
