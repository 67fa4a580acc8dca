package com.misano.feature.profile

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.click
import com.misano.epsy.tap
import com.misano.epsy.windowSemanticsNodes
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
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

/**
 * The profile graph's Connections route from MainActivity's profile host: a caregiver, who has
 * accepted a patient's invitation, starts on Connections, which lists that patient; being a patient
 * too, they switch the diary shown to the patient's through the switch sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun caregiverStartsOnConnections_whichListsThePatient() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("pat@example.com", "correct horse")
        val patientName = get<UserRepository>(UserRepository::class.java).getUserBlocking().name
        val invite = runBlocking { get<CaregiversRepository>(CaregiversRepository::class.java).generateInvite() }.getOrThrow()
        BackendStandIn.signOut()

        BackendStandIn.signUpAndSignIn("cara@example.com", "correct horse")
        val users = get<UserRepository>(UserRepository::class.java)
        runBlocking { users.updateUser(users.getUserBlocking().copy(roles = listOf(UserV2.Role.APP_CAREGIVER, UserV2.Role.APP_PATIENT))) }.getOrThrow()
        runBlocking { get<CaregiversRepository>(CaregiversRepository::class.java).acceptInvite(invite.secretToken) }.getOrThrow()

        val main = openProfile()
        val connections = application.getString(R.string.profile_subtitle_connections)
        waitFor(16) {
            semanticsNodes(main).flatMap(::texts).takeIf { connections in it && patientName in it }
        }

        // Being a patient too, the caregiver switches the diary shown to the patient's.
        tap(main, application.getString(R.string.profile_card_cta_switch_user))
        // The sheet's row, in its own window after the list's.
        click(waitFor(16) { windowSemanticsNodes().filter { patientName in texts(it) }.takeIf { it.size > 1 }?.last() })
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        waitFor(16) { repository.activeUser.value?.takeIf { it.name == patientName } }
    }

    /** Starts the app as Android does and opens MainActivity's profile host. */
    private fun openProfile(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.getNavController().navigate(R.id.profileFragment)
        return main
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-connections.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
