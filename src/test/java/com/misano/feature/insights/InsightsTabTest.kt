package com.misano.feature.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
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
import org.robolectric.shadows.ShadowLooper

/**
 * The insights tab from the app's start: MainActivity's third tab opens InsightsHostFragment,
 * which draws the insights screen of its navigation graph.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsTabTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun insightsTabOpensTheInsightsScreen() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ida@example.com", "correct horse")

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.fragment_insights_host, main.getNavController().currentDestination?.id)
        waitFor(16) {
            semanticsNodes(main).flatMap(::texts).takeIf { it.contains(application.getString(R.string.insights_skeleton_pending_1)) }
        }
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-tab.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
