package com.misano.epsy.ui.home

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.tap
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The home's insights link, from the app's start: for a user with nothing logged the home shows
 * the insights call to action, and its "open" button goes to the insights host (the destination the
 * bottom bar's insights tab opens), not to main_nav's legacy insights screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeInsightsLinkTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeInsightsLinkOpensTheInsightsHost() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("hal@example.com", "correct horse")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        ShadowLooper.idleMainLooper()

        tap(main, application.getString(R.string.home_insights_open))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_insights_host, waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it != R.id.fragment_home } })
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-home-insights.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
