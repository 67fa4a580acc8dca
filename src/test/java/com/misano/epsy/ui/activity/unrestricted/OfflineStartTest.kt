package com.misano.epsy.ui.activity.unrestricted

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.waitFor
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.library.datasource.user.local.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The launcher's auto sign-in when the back end cannot be reached (LaunchActivity's
 * attemptAutoSignIn from the app's start): the session is still signed in but the user cannot be
 * fetched, so a user kept on the device goes on to MainActivity offline, and without a kept user
 * the launch screen stays.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun signedInButOffline_keptUserGoesOnToMain_withoutOneTheLaunchScreenStays() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        BackendStandIn.stop()

        assertEquals(MainActivity::class.java.name, nextStarted(StartApp.launch())?.component?.className)

        runBlocking { get<UserPreferences>(UserPreferences::class.java).clear() }
        val launch = StartApp.launch() as LaunchActivity
        // The splash gives way to the launch screen (its account buttons) and nothing else starts.
        waitFor { launch.hasLaunched.takeIf { it } }
        assertNull(nextStarted(launch, tries = 10))
        assertEquals(View.VISIBLE, launch.findViewById<Button>(R.id.launch_create_account_button)!!.visibility)
    }

    private fun nextStarted(activity: Activity, tries: Int = 150): Intent? {
        repeat(tries) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-offline-start.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
