package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.assertClear
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.epsy.fill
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The "add-medication" deep link opens AddMedicationActivity from MainActivity; its steps (name,
 * dose, times; a turn keeps the step) save the medication to the care plan, and the care plan's success broadcast
 * finishes the activity, or first shows the notification primer step when notifications are off.
 */
@RunWith(RobolectricTestRunner::class)
class AddMedicationFlowTest {

    /**
     * With notifications on, the saved medication finishes the flow. With notifications off, the
     * next saved medication (with its reminder time) leads to the notification primer step instead;
     * back on it finishes, its cancel records the dismissal and finishes, and the step does not come back. (One test: a
     * second test in this class would start while the first one's Compose frames are still queued.)
     */
    @Test
    fun deepLink_walkTheSteps_savesTheMedicationAndFinishes_orShowsThePrimerStepWithNotificationsOff() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("meds@example.com", "correct horse")
        val activity = addMedication("Levetiracetam")
        waitFor { activity.isFinishing.takeIf { it } }

        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The system back on the step ends the flow: the saved times page (whose save would add the
        // medication again) does not come back.
        val first = addMedication("Valproate")
        waitFor { first.supportFragmentManager.fragments.filterIsInstance<AddMedicationNotificationFragment>().firstOrNull() }
        first.onBackPressed()
        assertTrue(first.isFinishing)
        val second = addMedication("Lamotrigine")
        val primer = waitFor { second.supportFragmentManager.fragments.filterIsInstance<AddMedicationNotificationFragment>().firstOrNull() }
        assertFalse(second.isFinishing)
        primer.requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
        assertTrue(second.isFinishing)

        // The dismissal is read by the check that opens the step: the next medication finishes.
        val third = addMedication("Topiramate")
        waitFor { third.isFinishing.takeIf { it } }
        assertTrue(third.supportFragmentManager.fragments.none { it is AddMedicationNotificationFragment })

        // Before Android 13 the success broadcast's not-exported receiver is guarded by the app's
        // own signature permission, which it must declare and hold, or registering it throws.
        val guard = app.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, app.packageManager.getPermissionInfo(guard, 0).protection)
        assertTrue(guard in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    }

    /** Opens the flow through the deep link, walks its steps and waits for the save. */
    private fun addMedication(compound: String): AddMedicationActivity {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val main = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("DEEPLINK.KEY_TARGET", "add-medication"),
        ).setup().get()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AddMedicationActivity::class.java.name, started.component?.className)

        val controller = Robolectric.buildActivity(AddMedicationActivity::class.java, started).setup()
        var activity = controller.get()
        // The steps are added over each other: the top one is the last in the container.
        fun page(): View {
            ShadowLooper.idleMainLooper()
            return activity.supportFragmentManager.fragments.last { it.id == R.id.fragmentContainerView }.requireView()
        }
        // Each step's progress bar is shown, a third fuller each step (name, dose, times).
        fun step() = page().findViewById<RoundCornerProgressBar>(R.id.onboarding_progress)!!.run { if (height > 0) progress / max else 0f }
        val steps = mutableListOf(step())
        // The name and dose pages stand their views one under another.
        assertClear(page(), R.id.next_button, R.id.fragment_add_medication_which_name, R.id.preset_option_1, R.id.emergency_switch)
        // A picked preset name is marked; the other names stay readable on the fill drawn under
        // them (the theme's tint had painted over it).
        page().findViewById<View>(R.id.preset_option_1)!!.performClick()
        page().findViewById<TextView>(R.id.preset_option_2)!!.let { preset ->
            assertTrue(ColorUtils.calculateContrast(preset.currentTextColor, fill(preset)) >= 4.5)
        }
        page().findViewById<EditText>(R.id.medication_name_entry)!!.setText(compound)
        page().findViewById<View>(R.id.next_button)!!.performClick()
        // A turn keeps the dose page, once: the name page had been added again over it.
        page()
        controller.recreate()
        activity = controller.get()
        assertEquals(2, activity.supportFragmentManager.fragments.count { it.id == R.id.fragmentContainerView })
        assertClear(page(), R.id.next_button, R.id.view_dosage_input_dosage, R.id.dosage_units, R.id.close)
        // Its Next button lies on the screen (the progress bar above it had filled the page).
        page().findViewById<View>(R.id.next_button)!!.let { assertTrue(windowTop(it) + it.height <= it.rootView.height) }
        steps += step()
        // The dose is a number (saved with the unit from the spinner): typed letters are not taken.
        val dose = page().findViewById<EditText>(R.id.dosage_entry)!!
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("500mg".toCharArray()).forEach(dose::dispatchKeyEvent)
        assertEquals("500", dose.text.toString())
        // A unit picked after the amount is the one saved (the amount had kept the first unit).
        page().findViewById<Spinner>(R.id.dosage_units)!!.setSelection(1)
        page().findViewById<View>(R.id.next_button)!!.performClick()
        // The times page: its title and the dose labels have words, the title above the dose count.
        val time = page()
        steps += step()
        assertEquals(listOf(1 / 3f, 2 / 3f, 1f), steps)
        assertTrue(listOf(R.id.fragment_add_medication_time_title, R.id.dose_1_title).all { time.findViewById<TextView>(it)!!.text.isNotBlank() })
        assertTrue(time.findViewById<View>(R.id.fragment_add_medication_time_title)!!.top < time.findViewById<View>(R.id.add_dose)!!.top)
        // A dose added and taken away again hides its row with the row's time (its value stood outside the row).
        page().findViewById<View>(R.id.add_dose)!!.performClick()
        page().findViewById<View>(R.id.minus_dose)!!.performClick()
        assertFalse(page().findViewById<View>(R.id.dose_3_value)!!.isShown)
        page().findViewById<View>(R.id.save)!!.performClick()

        // The medication is found by its name among those saved before.
        assertEquals("500 ml", waitFor { medications().singleOrNull { it.compound == compound } }.dosage)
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
