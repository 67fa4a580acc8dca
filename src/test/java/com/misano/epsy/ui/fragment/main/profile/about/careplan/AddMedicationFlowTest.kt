package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLooper

/**
 * The "add-medication" deep link opens AddMedicationActivity from MainActivity; its steps (name,
 * dose, times) save the medication to the care plan, and the care plan's success broadcast
 * finishes the activity, or first shows the notification primer step when notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
class AddMedicationFlowTest {

    @Test
    fun deepLink_walkTheSteps_savesTheMedicationAndFinishes() {
        val activity = addMedication("meds@example.com", "Levetiracetam")
        waitFor { activity.isFinishing.takeIf { it } }
        assertTrue(activity.isFinishing)
    }

    /**
     * With notifications off, the saved medication (with its reminder time) leads to the
     * notification primer step instead of finishing; its cancel records the dismissal and finishes.
     */
    @Test
    fun notificationsOff_savedMedication_showsThePrimerStepWhoseCancelFinishes() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = addMedication("primer@example.com", "Lamotrigine")
        val primer = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<AddMedicationNotificationFragment>().firstOrNull() }
        assertFalse(activity.isFinishing)
        primer.requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
        assertTrue(activity.isFinishing)
        val permissions: NotificationPermissionRepository = get(NotificationPermissionRepository::class.java)
        assertTrue(permissions.hasPrimerBeenDismissed())
    }

    /** Signs up, opens the flow through the deep link, walks its steps and waits for the save. */
    private fun addMedication(email: String, compound: String): AddMedicationActivity {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn(email, "correct horse")
        val main = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("DEEPLINK.KEY_TARGET", "add-medication"),
        ).setup().get()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AddMedicationActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(AddMedicationActivity::class.java, started).setup().get()
        // The steps are added over each other: the top one is the last in the container.
        fun page(): View {
            ShadowLooper.idleMainLooper()
            return activity.supportFragmentManager.fragments.last { it.id == R.id.fragmentContainerView }.requireView()
        }
        page().findViewById<EditText>(R.id.medication_name_entry)!!.setText(compound)
        page().findViewById<View>(R.id.next_button)!!.performClick()
        page().findViewById<EditText>(R.id.dosage_entry)!!.setText("500")
        page().findViewById<View>(R.id.next_button)!!.performClick()
        page().findViewById<View>(R.id.save)!!.performClick()

        // The JVM's DataStore keeps what earlier tests saved, so the medication is found by its name.
        waitFor { medications().singleOrNull { it.compound == compound } }
        return activity
    }

    private fun medications(): List<Medication> =
        runBlocking { AmplifyDataStore.query(Medication::class, Where.matchesAll()).toList() }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-add-medication.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
