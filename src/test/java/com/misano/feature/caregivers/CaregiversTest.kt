package com.misano.feature.caregivers

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Caregivers from the app's start (MainActivity of a signed-in patient) through appModule's
 * CaregiversViewModel and the caregivers library (Amplify API GraphQL) on the back-end stand-in:
 * an invitation the patient generates is accepted, the caregivers screen (ProfileNavigator's
 * caregivers entry) lists the new relationship, and its remove button, once confirmed, deletes it
 * on the back end. An invitation the back end rejects is not reported as accepted.
 */
@RunWith(RobolectricTestRunner::class)
class CaregiversTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun invitationIsAccepted_theCaregiverIsListed_andRemovedFromTheList() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup().get()
        val patientId = get<UserRepository>(UserRepository::class.java).user!!.id

        val viewModel = get<CaregiversViewModel>(CaregiversViewModel::class.java)
        val invite = runBlocking { viewModel.generateInvite() }.getOrThrow()
        assertTrue(invite.link.endsWith(invite.secretToken))
        assertTrue(runBlocking { viewModel.acceptInvite(invite.secretToken) }.isSuccess)

        get<ProfileNavigator>(ProfileNavigator::class.java).goToCaregivers(main)
        ShadowLooper.idleMainLooper()
        val root = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_caregivers_list)!!
        val row = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)
        }
        assertEquals("Caregiver", row.findViewById<TextView>(R.id.caregiver_item_name)!!.text.toString())

        // The remove button takes room in its row (it had no image, so no height to tap).
        assertTrue(row.findViewById<View>(R.id.caregiver_delete)!!.height > 0)
        row.findViewById<View>(R.id.caregiver_delete)!!.performClick()
        // It asks first (it deleted at once); the dialog's remove button deletes.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.caregivers_remove_title), dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        waitFor { runBlocking { repository.getCaregiversByPatientId(patientId) }.takeIf { it.isEmpty() } }
        val empty = waitFor { root.findViewById<View>(R.id.caregiver_empty_state)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(main.getString(R.string.caregivers_empty_title), empty.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Tap the invite button to share a link with them.", empty.findViewById<TextView>(R.id.caption_2)!!.text.toString())
    }

    @Test
    fun invitationTheBackEndRejects_isNotAccepted() {
        BackendStandIn.signUpAndSignIn("bea@example.com", "correct horse")
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        assertTrue(runBlocking { repository.acceptInvite("no-such-invitation") }.isFailure)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-caregivers.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
