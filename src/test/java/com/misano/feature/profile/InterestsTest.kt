package com.misano.feature.profile

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.library.datasource.learning.ContentFavouritesRepository
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile graph's Interests route from MainActivity's profile host: the profile page's goals
 * card opens the interests (categories from the back-end stand-in), and picking one keeps it there
 * through the app's content-service client; tapped again, it is taken off.
 */
@RunWith(RobolectricTestRunner::class)
class InterestsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun goalsCardOpensInterests_andAPickedInterestIsKeptOnTheBackEnd() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.keep("content-service/categories", JSONObject().put("id", "cat-sleep").put("title", "Sleep").put("url", ""))
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val main = openProfile()
        tap(main, application.getString(R.string.profile_goals_title))
        val title = waitFor(16) {
            semanticsNodes(main).firstOrNull { application.getString(R.string.interests_title) in texts(it) }
        }
        // The cards show only an image: the clickable node below the title is the one interest.
        click(waitFor(16) {
            semanticsNodes(main).firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInRoot.top >= title.boundsInRoot.bottom }
        })

        val kept = waitFor { BackendStandIn.read("content-service/interests").getJSONArray("items").takeIf { it.length() > 0 } }
        assertEquals("cat-sleep", kept.getJSONObject(0).getString("categoryId"))

        // Tapped again in the same visit, once the app has the kept interest, it is taken off.
        waitFor { get<ContentFavouritesRepository>(ContentFavouritesRepository::class.java).favourites.value.takeIf { it.isNotEmpty() } }
        click(waitFor(16) {
            semanticsNodes(main).firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInRoot.top >= title.boundsInRoot.bottom }
        })
        waitFor { BackendStandIn.read("content-service/interests").getJSONArray("items").takeIf { it.length() == 0 } }
    }

    @Test
    fun anInterestTakenOffBeforeTheBackEndAnswersItsKeep_isTakenOff() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.keep("content-service/categories", JSONObject().put("id", "cat-walk").put("title", "Walking").put("url", ""))
        BackendStandIn.signUpAndSignIn("bob@example.com", "correct horse")
        val main = openProfile()
        tap(main, application.getString(R.string.profile_goals_title))
        val title = waitFor(16) { semanticsNodes(main).firstOrNull { application.getString(R.string.interests_title) in texts(it) } }
        val card = { semanticsNodes(main).firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInRoot.top >= title.boundsInRoot.bottom } }
        val log = java.io.File("target/backend-stand-in-interests.log")
        val removals = { log.readLines().count { Regex("DELETE /v2/content-service/interests/[^/ ]+ ").containsMatchIn(it) } }
        val removed = removals()
        // Picked and, before the back end has answered the keep, tapped again: the kept one is taken off.
        click(waitFor(16, read = card))
        click(waitFor(16, read = card))
        waitFor { removals().takeIf { it > removed } }
        waitFor { get<ContentFavouritesRepository>(ContentFavouritesRepository::class.java).favourites.value.takeIf { it.isEmpty() } }
        assertEquals(0, BackendStandIn.read("content-service/interests").getJSONArray("items").length())
    }

    /** Starts the app as Android does and opens MainActivity's profile host. */
    private fun openProfile(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.getNavController().navigate(R.id.profileFragment)
        return main
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-interests.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
