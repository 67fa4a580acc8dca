package com.misano.feature.ageverification.remediation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.verification.AgeVerificationPersistentState
import com.misano.core.preferences.AgeVerificationStore
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.feature.ageverification.remediation.requirement.RemediationRequirementViewModel
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.koin.core.context.stopKoin

/**
 * Consent remediation from the app's start: a stored state marking an existing user who has
 * reached Who as an adult patient makes MainActivity open CoppaRemediationFragment, which resumes
 * at Who and completes: the status goes to the back end and the stored state is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class CoppaRemediationTest {

    @Test
    fun storedRemediation_opensTheNotice_andCompletingItUpdatesTheStatus() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("carl@example.com", "correct horse")
        remediationStatus("REQUIRED")
        val store = GlobalContext.get().get<AgeVerificationStore>()
        val userDob = LocalDate.now().minusYears(30).toString()
        runBlocking {
            store.update(AgeVerificationPersistentState(true, "", "APP_PATIENT", "APP_PATIENT", userDob, "", null, "Who"))
        }

        // Every fragment whose view is made from here on is kept (the remediation opens from
        // onCreate's check once the activity has resumed).
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val shown = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                shown += f
            }
        }, true)
        val activity = controller.start().postCreate(null).resume().visible().get()
        var waited = 0
        while (!(shown.any { it is CoppaRemediationFragment } &&
                activity.getNavController().currentDestination?.id == R.id.fragment_home) && waited++ < 400) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // The remediation resumes at Who with the stored role (myself, an adult), which submits
        // again and goes on to the status update; success leaves the remediation.
        assertTrue(shown.any { it is CoppaRemediationFragment })
        assertEquals(R.id.fragment_home, activity.getNavController().currentDestination?.id)
        assertNull(runBlocking { store.readState() })
        assertTrue(URL(BackendStandIn.url + "completeCoppaRemediation").readText().contains("completedAt"))
        assertEquals(UserV2.CoppaRemediationStatus.COMPLETE, GlobalContext.get().get<UserRepository>().getUserBlocking().coppaRemediationStatus)

        // A user whose remediation is required sees the notice, 90 days to go, started on the back
        // end; on the next start (STARTED) the notice shows again from the kept deadline.
        remediationStatus("REQUIRED")
        repeat(2) {
            val viewModel = GlobalContext.get().get<RemediationRequirementViewModel>()
            repeat(600) { if (!viewModel.state.value.showRemediationBottomSheet) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
            assertTrue(viewModel.state.value.run { showRemediationBottomSheet && canDismiss && daysLeft in 89..90 })
        }
    }

    private fun remediationStatus(status: String) {
        val connection = URL(BackendStandIn.url + "users/").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"coppa_remediation_status": "$status"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-remediation.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
