package com.misano.feature.medication

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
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
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import org.junit.After
import org.junit.AfterClass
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
 * The medication graph in the profile's NavHost, from the app's start: with the medication history
 * flow on, the profile's medication card opens the medication list (RouteMedication), whose add
 * button opens the medication detail destination.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationGraphTest {

    /**
     * Koin is stopped after each test so the next application start can build its own Koin
     * context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun profileMedicationCardOpensListAndItsAddButtonTheDetail() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("med@example.com", "correct horse")
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_MEDICATION_HISTORY_FLOW.flagName, LDValue.of(true))
        // The flag is set in the client first; the refresh makes the controller read it before any
        // screen is built.
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()

        val launcher = StartApp.launch()
        // MainActivity is built from the launcher's own started intent, so it receives whatever
        // extras the launcher passed.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        // Runs the tab switch's pending main-thread work before the semantics tree is read.
        ShadowLooper.idleMainLooper()

        // The timeline header's avatar opens the profile.
        val monthHeader = application.getString(R.string.timeline_header_month)
        // The avatar is the last clickable node with no text in its subtree that comes before the
        // month header. For example, with buttons [back, avatar, month, …] the month index is 2,
        // take(2) leaves [back, avatar], and the last text-less one is the avatar. If the header
        // is missing, -1 is coerced to 0, take(0) gives null, and waitFor tries again.
        click(waitFor(16) {
            val buttons = semanticsNodes(main).filter { SemanticsActions.OnClick in it.config }
            val month = buttons.indexOfFirst { subtreeTexts(it) == listOf(monthHeader) }
            buttons.take(month.coerceAtLeast(0)).lastOrNull { subtreeTexts(it).isEmpty() }
        })

        tap(main, application.getString(R.string.profile_track_medication_title))
        // The list, with no medication yet, under the medication card's title.
        waitFor(16) {
            // takeIf yields null until both the card title and the add button are shown, so
            // waitFor keeps polling.
            allTexts(main).takeIf {
                it.contains(application.getString(R.string.profile_card_title_medication)) &&
                    it.contains(application.getString(R.string.medication_add))
            }
        }

        tap(main, application.getString(R.string.medication_add))
        waitFor(16) { allTexts(main).takeIf { it.contains(application.getString(R.string.medication_details_name_title)) } }
    }

    /**
     * nextStartedActivity is null until the launcher has started something; waitFor polls until it
     * has.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    /**
     * Lists the node's own texts first, then each child's subtree in order.
     */
    private fun subtreeTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap(::subtreeTexts)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-medication-graph.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
