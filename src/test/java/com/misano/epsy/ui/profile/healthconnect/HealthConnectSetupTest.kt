package com.misano.epsy.ui.profile.healthconnect

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.health.connect.client.standin.HealthConnectStandIn
import androidx.navigation.fragment.NavHostFragment
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.profile.settings.ProfileSettingsFragment
import com.misano.epsy.waitFor
import com.misano.feature.settings.healthconnect.HealthConnectSyncTest
import com.misano.library.datasource.healthdata.PermissionsRequested
import kotlin.reflect.KClass
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Health Connect set-up from the app's start (MainActivity of a signed-in user, the settings screen
 * through appModule's ProfileNavigator): the settings row offers the sync, its setup screen asks
 * Health Connect's stand-in for the read permissions, and once the user grants them the screen
 * closes and the row offers to manage the sync that is now on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["androidx.health.connect.client"],
    shadows = [HealthConnectSyncTest.ShadowHealthConnectClientCompanion::class],
)
class HealthConnectSetupTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    @Test
    fun setupAsksForThePermissions_grantedTurnsSyncOn() {
        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup().get()
        ShadowLooper.idleMainLooper()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)

        val settings = screen(ProfileSettingsFragment::class)
        waitFor { settings.findViewById<TextView>(R.id.fit_text)!!.text.toString().takeIf { it == "Sync with Health Connect" } }
        settings.findViewById<View>(R.id.health_connect)!!.performClick()

        // The setup screen asks Health Connect for the permissions; the user grants all of them.
        val setup = screen(HealthConnectSetupFragment::class)
        assertEquals("Sync with Health Connect", setup.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("3. Tap Allow.", setup.findViewById<TextView>(R.id.inst3)!!.text.toString())
        // Not the launch screen's start of the main screen (no request code), which the started list also holds.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.requestCode != -1 } }
        val asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Health Connect grants only what the manifest declares.
        val declared = main.packageManager.getPackageInfo(main.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.toSet().containsAll(asked.toSet()))
        healthConnect.grant(asked.toSet())
        shadowOf(main).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)),
        )
        // It asked once, and once granted it does not ask again.
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as HealthConnectSetupFragment).viewModel
        waitFor { viewModel.permissionsFlow.replayCache.lastOrNull().takeIf { it == PermissionsRequested } }
        ShadowLooper.idleMainLooper()
        val startedSince = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertFalse(startedSince.contains(request.intent.action))

        // With everything granted the screen closes, and the settings row now manages the sync.
        setup.findViewById<View>(R.id.close_btn)!!.performClick()
        val back = screen(ProfileSettingsFragment::class)
        waitFor { back.findViewById<TextView>(R.id.fit_text)!!.text.toString().takeIf { it == "Manage Health Connect" } }
    }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-health-connect-setup.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
