package com.misano.epsy.ui.fragment.main.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The legacy insights screen from the app's start: with the remote flag android-enable-new-insights
 * off, MainActivity's insights tab opens InsightsFragment, whose recommended-article card shows the
 * first article the back-end stand-in recommends (synced from its content set); tapping the card
 * opens the article screen with that article.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsRecommendedArticleTest {

    @After
    fun tearDown() {
        // The flag client lives for the whole JVM: give the next test the default back.
        setNewInsightsFlag(true)
        stopKoin()
    }

    @Test
    fun legacyInsightsTabShowsTheRecommendedArticle_andOpensIt() {
        recommend("what-to-do-during-a-seizure")
        BackendStandIn.signUpAndSignIn("rae@example.com", "correct horse")

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        setNewInsightsFlag(false)
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_insights, main.getNavController().currentDestination?.id)

        val insights = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as InsightsFragment
        val card = insights.requireView().findViewById<View>(R.id.recommended_article)!!
        val headline = card.findViewById<TextView>(R.id.headline)!!
        waitFor(16) { headline.text.toString().takeIf { it == "What to do during a seizure" } }

        card.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.learningArticleFragment, main.getNavController().currentDestination?.id)
        val arguments = main.getNavController().currentBackStackEntry?.arguments
        assertEquals("what-to-do-during-a-seizure", arguments?.getString("article_id"))
        assertEquals("insights_recommended", arguments?.getString("origin_location"))
    }

    private fun setNewInsightsFlag(on: Boolean) {
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_NEW_INSIGHTS.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    private fun recommend(contentId: String) {
        val connection = URL(BackendStandIn.url + "content-recommendation/recommendations").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"contentId\": \"$contentId\"}".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-article.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
