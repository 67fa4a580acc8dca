package com.misano.epsy.ui.fragment.main.profile.about

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.content.LearningFragment
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.library.datasource.learning.ContentCategoriesRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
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
 * The learn tab's interests button, from the app's start: it opens the content-interests grid
 * (InterestsFragmentFullscreen) with the back-end stand-in's categories; a tapped card is followed
 * at the stand-in, a second tap unfollows it, and close goes back to the learn tab.
 */
@RunWith(RobolectricTestRunner::class)
class InterestsFullscreenTest {

    /**
     * stopKoin clears the global Koin context after the test, so a later test in this JVM can
     * start its own graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun learnTabInterestsButton_opensTheGrid_aTappedCategoryIsFollowed_andCloseGoesBack() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The empty url is what is stored here; the id is what the follow request must carry, and
        // the title is what the first card must show.
        BackendStandIn.keep("content-service/categories", JSONObject().put("id", "cat-sleep").put("title", "Sleep").put("url", ""))
        BackendStandIn.signUpAndSignIn("ida@example.com", "correct horse")

        // nextStarted waits for the intent the launch screen starts, so MainActivity is built the
        // way that screen would open it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        ShadowLooper.idleMainLooper()
        // The fourth tab is the learn tab, whose destination is fragment_content; the test expects
        // to return to that destination after close.
        main.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The categories are read from the stand-in when the learn tab's content is first loaded.
        waitFor(16) { get<ContentCategoriesRepository>(ContentCategoriesRepository::class.java).categories.takeIf { it.isNotEmpty() } }

        (current(main) as LearningFragment).binding!!.interestsButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.interestsFragmentFullscreen, main.getNavController().currentDestination?.id)
        val grid = current(main).requireView().findViewById<RecyclerView>(R.id.fragment_settings_interests_container)!!
        // Polls until the grid has laid out a first child, which with the single kept category is
        // expected to be the Sleep card.
        val card = waitFor(16) { grid.getChildAt(0) }
        assertEquals("Sleep", card.findViewById<TextView>(R.id.view_content_interest_title)!!.text.toString())
        // The screen's heading stands above the grid.
        val header = current(main).requireView().findViewById<TextView>(R.id.fragment_settings_interests_header)!!
        assertEquals("Your interests", header.text.toString())
        assertTrue(windowTop(header) < windowTop(grid))

        card.performClick()
        val kept = waitFor(16) { BackendStandIn.read("content-service/interests").getJSONArray("items").takeIf { it.length() > 0 } }
        assertEquals("cat-sleep", kept.getJSONObject(0).getString("categoryId"))
        // The followed interest's card is marked, and its name reads on the card's fill.
        val followed = waitFor(16) { (0 until grid.childCount).map { grid.getChildAt(it) as CardView }.firstOrNull { it.isSelected } }
        assertTrue(ColorUtils.calculateContrast(followed.findViewById<TextView>(R.id.view_content_interest_title)!!.currentTextColor,
            followed.cardBackgroundColor.defaultColor) >= 4.5)
        // A second tap unfollows it, at the stand-in and in the app's favourites.
        val favourites = get<ContentFavouritesRepository>(ContentFavouritesRepository::class.java).favourites
        // The second tap happens only once the favourites hold the follow, so it acts on a
        // followed card and is expected to unfollow it.
        waitFor(16) { favourites.value.takeIf { it.isNotEmpty() } }
        card.performClick()
        waitFor(16) { favourites.value.takeIf { it.isEmpty() } }
        assertEquals(0, BackendStandIn.read("content-service/interests").getJSONArray("items").length())

        current(main).requireView().findViewById<View>(R.id.close)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_content, main.getNavController().currentDestination?.id)
    }

    /**
     * Re-read after every navigation, because the nav host's primary fragment changes with each
     * destination.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Polls until Robolectric records an activity started by the given one and returns that
     * intent.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-interests-fullscreen.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
