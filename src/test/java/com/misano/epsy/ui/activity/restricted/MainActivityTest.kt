package com.misano.epsy.ui.activity.restricted

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.feature.timeline.TimelineFragment
import androidx.navigation.fragment.NavHostFragment
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * MainActivity for a signed-in user: the bottom tabs open their destinations, the "+" button opens
 * the logging menu, and a deep-link target opens the tab it names.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(email: String, intent: Intent? = null): MainActivity {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(email, "correct horse")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        val activity = controller.setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun tabsOpenTheirDestinations_andPlusOpensTheLoggingMenu() {
        val activity = start("ann@example.com")
        assertEquals(R.id.fragment_home, activity.getNavController().currentDestination?.id)

        activity.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        assertEquals(R.id.fragment_timeline, activity.getNavController().currentDestination?.id)
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TimelineFragment)
        activity.findViewById<View>(R.id.thirdTabLabel)!!.performClick()
        assertEquals(R.id.fragment_insights_host, activity.getNavController().currentDestination?.id)
        activity.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        assertEquals(R.id.fragment_content, activity.getNavController().currentDestination?.id)
        activity.findViewById<View>(R.id.firstTabIcon)!!.performClick()
        assertEquals(R.id.fragment_home, activity.getNavController().currentDestination?.id)

        val loggingMenu = activity.getViewModel<HomeLoggingMenuViewModel>()
        assertFalse(loggingMenu.loggingFanState.value.isVisible)
        activity.binding!!.loggingFanButton.performClick()
        assertTrue(loggingMenu.loggingFanState.value.isVisible)

        // The menu's journal entry opens journal logging, a screen that is in the build.
        LoggingFanDestinationHandler(activity, 0).invoke(LoggingFanDestinations.JOURNAL)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.journalLoggingFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun deepLinkTarget_opensTheScreenItNames() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("DEEPLINK.KEY_TARGET", "timeline")
        val activity = start("bob@example.com", intent)
        assertEquals(R.id.fragment_timeline, activity.getNavController().currentDestination?.id)
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-main.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
