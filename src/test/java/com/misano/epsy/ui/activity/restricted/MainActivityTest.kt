package com.misano.epsy.ui.activity.restricted

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.feature.timeline.TimelineFragment
import androidx.navigation.fragment.NavHostFragment
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.infrastructure.DeeplinkTranslator
import com.misano.epsy.waitFor
import com.misano.library.pushnotifications.NotificationReceiver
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.misano.epsy.endScreens

/**
 * MainActivity for a signed-in user: the bottom tabs open their destinations, the "+" button opens
 * the logging menu, and a deep-link target or a tapped notification opens the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Sign-in comes before the activity is built, so MainActivity starts for a signed-in user; the
     * optional intent lets a test launch it with deep-link extras, and idling the main looper runs
     * posted work before the activity is returned.
     */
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
        // Without any target, the start destination is home.
        assertEquals(R.id.fragment_home, activity.getNavController().currentDestination?.id)
        // Each tab shows its icon, and the "+" button stands in the gap between the tabs.
        waitFor { activity.findViewById<LottieAnimationView>(R.id.secondTabIcon)!!.composition }
        // The "+" button's global visible rect is compared with those of the second tab's label
        // and the third tab's icon, the views that border the gap; any overlap fails.
        val fan = Rect().also { activity.binding!!.loggingFanButton.getGlobalVisibleRect(it) }
        for (id in listOf(R.id.secondTabLabel, R.id.thirdTabIcon)) {
            assertFalse(Rect.intersects(fan, Rect().also { activity.findViewById<View>(id)!!.getGlobalVisibleRect(it) }))
        }

        // Clicks alternate between icons and labels, so both kinds of view must navigate.
        activity.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        assertEquals(R.id.fragment_rich_timeline, activity.getNavController().currentDestination?.id)
        // The destination changes at once, but the fragment is only committed once the looper is
        // idled, so the host's primary fragment is read after that.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TimelineFragment)
        activity.findViewById<View>(R.id.thirdTabLabel)!!.performClick()
        assertEquals(R.id.fragment_insights_host, activity.getNavController().currentDestination?.id)
        activity.findViewById<View>(R.id.fourthTabIcon)!!.performClick()
        assertEquals(R.id.fragment_content, activity.getNavController().currentDestination?.id)
        activity.findViewById<View>(R.id.firstTabIcon)!!.performClick()
        assertEquals(R.id.fragment_home, activity.getNavController().currentDestination?.id)

        // The activity's view model is the instance the "+" button updates, so its loggingFanState
        // reflects the click.
        val loggingMenu = activity.getViewModel<HomeLoggingMenuViewModel>()
        assertFalse(loggingMenu.loggingFanState.value.isVisible)
        activity.binding!!.loggingFanButton.performClick()
        assertTrue(loggingMenu.loggingFanState.value.isVisible)

        // The menu's journal entry opens journal logging, a screen that is in the build.
        LoggingFanDestinationHandler(activity, 0).invoke(LoggingFanDestinations.JOURNAL)
        // Idled before the destination is read, so navigation posted by the handler has finished.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.journalLoggingFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun deepLinkTarget_opensTheScreenItNames() {
        // A lambda, so each launch gets a new intent with the same extras: the timeline target and
        // auto_load_log_event_menu.
        val link = { Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("DEEPLINK.KEY_TARGET", "timeline").putExtra("auto_load_log_event_menu", true) }
        BackendStandIn.signUpAndSignIn("bob@example.com", "correct horse")
        // Built directly rather than through start, because the controller is needed later to
        // pause, save and destroy the activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link()).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        assertEquals(R.id.fragment_rich_timeline, activity.getNavController().currentDestination?.id)
        // Menu closed and insights opened, the app is brought back from the background in a new
        // process, with the same intent: it stays on insights, menu closed (it had followed both again).
        activity.getViewModel<HomeLoggingMenuViewModel>().hideLoggingFan()
        activity.findViewById<View>(R.id.thirdTabLabel)!!.performClick()
        // Going through pause, saveInstanceState, stop and destroy in that order yields the Bundle
        // that a recreated process would receive.
        val saved = Bundle().also { controller.pause().saveInstanceState(it).stop().destroy() }
        // setup(saved) restores from that Bundle with the same intent; the assertions below
        // require the saved state to win over the intent's target and menu flag.
        val restored = Robolectric.buildActivity(MainActivity::class.java, link()).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertFalse(restored.getViewModel<HomeLoggingMenuViewModel>().loggingFanState.value.isVisible)
        assertEquals(R.id.fragment_insights_host, restored.getNavController().currentDestination?.id)
    }

    @Test
    fun articleDeepLink_opensTheLearnTabWhichOpensTheArticle() {
        // The https link becomes a deeplink whose bundle carries the screen and the article id;
        // the !! fails the test if the link is not recognised.
        val link = DeeplinkTranslator.translateToDeeplink(Uri.parse("https://epsy.example/deeplinks/open?screen=content&id=what-to-do-during-a-seizure"))!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtras(link.bundle)
        val activity = start("dan@example.com", intent)
        // Polled until the top of the back stack is the article, which the Learn tab opens after
        // it has been shown itself.
        val article = waitFor(16) { activity.getNavController().currentBackStackEntry?.takeIf { it.destination.id == R.id.learningArticleFragment } }
        assertEquals("what-to-do-during-a-seizure", article.arguments?.getString("article_id"))
        // The article sits on top of the Learn tab's destination, so going back returns there.
        assertEquals(R.id.fragment_content, activity.getNavController().previousBackStackEntry?.destination?.id)
    }

    @Test
    fun tappedWeeklyInsightsNotification_opensInsights() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("cat@example.com", "correct horse")
        StartApp.launch()
        // The system hands the manifest's receiver the weekly reminder, which posts the notification.
        application.registerReceiver(NotificationReceiver(), IntentFilter("insights_weekly_reminder_key"), Context.RECEIVER_NOT_EXPORTED)
        application.sendBroadcast(Intent("insights_weekly_reminder_key").setPackage(application.packageName))
        ShadowLooper.idleMainLooper()
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The content intent of the posted weekly notification is what a tap would send.
        val tapped = shadowOf(shadowOf(manager).getNotification(12345).contentIntent).savedIntent

        val launcher = Robolectric.buildActivity(com.misano.epsy.ui.activity.unrestricted.LaunchActivity::class.java, tapped).setup().get()
        // The tap goes to LaunchActivity, which starts MainActivity; its started intents are
        // polled until one carries the deep-link target.
        val next = waitFor(16) { shadowOf(launcher).nextStartedActivity?.takeIf { it.hasExtra("DEEPLINK.KEY_TARGET") } }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Robolectric only records the started intent, so MainActivity is built with it by hand.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_insights_host, main.getNavController().currentDestination?.id)
    }

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-main.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
