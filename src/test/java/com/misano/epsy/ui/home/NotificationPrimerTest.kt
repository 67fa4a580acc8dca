package com.misano.epsy.ui.home

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.waitFor
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.pushnotifications.PushTokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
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
 * The home's notification primer, from the app's start: a user with a scheduled medication and
 * notifications off sees the primer sheet; its button asks for POST_NOTIFICATIONS, and a refusal
 * reaches the primer (HomeFragment's NotificationPermissionCallback), which records it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class NotificationPrimerTest {

    /**
     * Clears the global Koin context after each test so the next launch can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun refusedPermissionIsRecordedByThePrimer() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("nia@example.com", "correct horse")
        // The medication is saved through the Koin-provided view model before launch, so the home
        // opens with a scheduled medication.
        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Lamotrigine")
        steps.updateDosage("50", "mg")
        steps.setFrequency(application, "2")
        steps.save(application)
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val store = get<PushTokenStore>(PushTokenStore::class.java)
        // Baseline: the later wait for true can then only pass because the refusal wrote it.
        assertFalse(runBlocking { store.permissionAsked().first() })

        // Built step by step instead of with setup(), which would also make the activity visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).create().start().postCreate(null).resume()
        val main = controller.get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primer's check answering while the app is in the background (no turn of the main
        // looper before the stop, so the check is still out): the sheet is there on return.
        controller.pause().stop()
        runBlocking { get<NotificationPrimer>(NotificationPrimer::class.java).shouldShowNotificationPrimer(main) }
        // Twenty main-looper turns with 50 ms pauses give the check's answer time to arrive while
        // the activity stays stopped.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        controller.start().resume().visible()
        // Retries until HomeFragment, the primary fragment in the nav host, has added the tagged
        // sheet and its view exists.
        val sheet = waitFor(16) {
            (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)
                ?.childFragmentManager?.findFragmentByTag("permissions-sheet")?.view
        }
        sheet.findViewById<View>(R.id.primary_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Robolectric shows no system dialog, so the request is read from the shadow and answered
        // by hand below.
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // takeIf maps false to null, so waitFor keeps retrying until the store reports the ask.
        waitFor(16) { runBlocking { store.permissionAsked().first() }.takeIf { it } }
    }

    /**
     * Retries until the activity from StartApp.launch() has started its next activity, and returns
     * that intent.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-notification-primer.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
