package com.misano.epsy.ui.profile.seizure

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.assertClear
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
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
 * The seizure types graph from the app's start (MainActivity of a signed-in user, the profile's
 * seizures list opened through appModule's ProfileNavigator; a user without diagnosis answers
 * answers the three questions first), through appModule's ProfileAddSeizureTypeViewModel and
 * ProfileSeizuresViewModel on a local Amplify DataStore: the wizard (type, awareness, name) adds
 * the user's seizure type, renaming it from its details keeps a new version and archives the old
 * one, which the seizure logging screen then offers, and deleting it archives it, so no seizure
 * type of the user is left to offer.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSeizureTypesTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment
    private lateinit var userId: String

    @Test
    fun wizardAddsSeizureType_detailsRenameAndRemoveIt() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        userId = get<UserRepository>(UserRepository::class.java).user!!.id

        // The app starts from its launcher, which goes on to MainActivity for the signed-in user;
        // the profile's seizures entry opens the list through appModule's ProfileNavigator, and
        // its add button the wizard.
        val launcher = StartApp.launch()
        val controller = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup()
        ShadowLooper.idleMainLooper()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSeizures(controller.get())
        // Turned (a configuration change) on the first question, the app comes back on it.
        ShadowLooper.idleMainLooper()
        controller.recreate()
        val main = controller.get()
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.profileSeizures, host.navController.previousBackStackEntry?.destination?.id)
        // A user who has not answered the diagnosis questions is asked them first: each answer is
        // saved, and the last question leads on to the wizard.
        val users = get<UserRepository>(UserRepository::class.java)
        answer(ProfileSeizureDiagnosisTimeFragment::class, R.id.fragment_diagnosis_time_option_1, R.id.fragment_diagnosis_time_continue)
        waitFor { users.user!!.yearsSinceDiagnosis.takeIf { it == TimeSinceDiagnosis.RECENTLY.backendName } }
        answer(ProfileSeizureDiagnosisPastMedicationFragment::class, R.id.fragment_diagnosis_medication_option_2, R.id.fragment_diagnosis_medication_continue)
        waitFor { users.user!!.pastMedicationsCount.takeIf { it == PastMedication.TWO_OR_THREE.backendName } }
        answer(ProfileSeizureDiagnosisSeizureFrequencyFragment::class, R.id.fragment_diagnosis_frequency_option_3, R.id.fragment_diagnosis_frequency_continue)
        waitFor { users.user!!.seizureFrequency.takeIf { it == SeizureFrequency.OFTEN.backendName } }

        // Type: the first listed type, then on to awareness and name.
        screen(ProfileAddSeizureTypeFragment::class).apply {
            waitFor { laidOut(findViewById<RecyclerView>(R.id.type_list)!!).takeIf { it.childCount > 1 } }.getChildAt(1).performClick()
            findViewById<View>(R.id.save_button)!!.performClick()
        }
        screen(ProfileAddSeizureAwareFragment::class).apply {
            findViewById<RadioGroup>(R.id.radio_group)!!.check(R.id.aware_yes)
            assertEquals("Continue", findViewById<TextView>(R.id.next_button)!!.text.toString())
            findViewById<View>(R.id.next_button)!!.performClick()
        }
        screen(ProfileAddSeizureNameFragment::class).apply {
            nameField(this).setText("Morning absences")
            assertEquals("Save", findViewById<TextView>(R.id.save_button)!!.text.toString())
            findViewById<View>(R.id.save_button)!!.performClick()
        }

        val added = waitFor { active().singleOrNull() }
        assertEquals(listOf(userId, "Morning absences", "YES"), listOf(added.userId, added.name, added.aware))
        val details = screen(ProfileSeizureDetailFragment::class)
        // The added type's details take the wizard's place: back leads to the list, not to the
        // name page (whose Save would add the type again).
        assertEquals(R.id.profileSeizures, host.navController.previousBackStackEntry?.destination?.id)
        waitFor { details.findViewById<TextView>(R.id.back_title)!!.text.takeIf { it == "Morning absences" } }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        assertClear(details, R.id.back_title, R.id.back)
        assertEquals("Name", details.findViewById<View>(R.id.nickname)!!.findViewById<TextView>(R.id.title)!!.text.toString())

        // Rename from the details: a new version is kept and the old one archived.
        details.findViewById<View>(R.id.nickname)!!.performClick()
        screen(ProfileAddSeizureNameFragment::class).apply {
            waitFor { nameField(this).takeIf { it.text.toString() == "Morning absences" } }.setText("Evening absences")
            findViewById<View>(R.id.save_button)!!.performClick()
        }
        val renamed = waitFor { active().singleOrNull()?.takeIf { it.name == "Evening absences" } }
        assertEquals(listOf(added.id, added.seizureType, "YES"), listOf(renamed.parentId, renamed.seizureType, renamed.aware))

        val renamedDetails = {
            waitFor {
                host.childFragmentManager.primaryNavigationFragment
                    ?.let { it as? ProfileSeizureDetailFragment }?.takeIf { it.seizureId == renamed.id }?.view
            }
        }
        renamedDetails()
        // The renamed version's details replace the old version's and its name page, so back
        // does not lead to the archived version (whose pages would save it again).
        val stack = host.navController.currentBackStack.value.map { it.destination.id to it.arguments?.getString("seizureId") }
        assertTrue(stack.none { it == (R.id.profileSeizureFragment to added.id) || it == (R.id.profile_add_seizure_name_fragment to added.id) })
        // The type's edit page closes back to the details, not out of the app.
        renamedDetails().findViewById<View>(R.id.type)!!.performClick()
        screen(ProfileAddSeizureTypeFragment::class).findViewById<View>(R.id.close_icon)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!main.isFinishing)
        renamedDetails()

        // The seizure logging screen (the logging menu's seizure entry) offers the renamed type.
        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.SEIZURE)
        val offered = waitFor(16) { semanticsNodes(main).flatMap(::texts).takeIf { shown -> shown.any { it.startsWith("Evening absences") } } }
        assertTrue(offered.none { it.startsWith("Morning absences") })
        main.getNavController().popBackStack()

        // Delete from the renamed version's details.
        renamedDetails().findViewById<View>(R.id.delete_seizure)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { active().takeIf { it.isEmpty() } }

        // The list's frequency row edits that answer, and saving it goes back to the list.
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSeizures(main)
        val list = screen(ProfileSeizuresFragment::class)
        waitFor { list.findViewById<View>(R.id.seizure_frequency)!!.takeIf { it.hasOnClickListeners() } }.performClick()
        answer(ProfileSeizureDiagnosisSeizureFrequencyFragment::class, R.id.fragment_diagnosis_frequency_option_1, R.id.fragment_diagnosis_frequency_continue)
        waitFor { users.user!!.seizureFrequency.takeIf { it == SeizureFrequency.NOT_VERY_OFTEN.backendName } }
        screen(ProfileSeizuresFragment::class)

        // The questions' own way into the wizard (as the list opens them for a user without
        // answers) starts a new type: nothing of the type added above is picked.
        host.navController.navigate(R.id.action_profileSeizures_to_profileSeizureQuizFragment, android.os.Bundle().apply { putBoolean("isEdit", false) })
        answer(ProfileSeizureDiagnosisTimeFragment::class, R.id.fragment_diagnosis_time_option_1, R.id.fragment_diagnosis_time_continue)
        answer(ProfileSeizureDiagnosisPastMedicationFragment::class, R.id.fragment_diagnosis_medication_option_2, R.id.fragment_diagnosis_medication_continue)
        answer(ProfileSeizureDiagnosisSeizureFrequencyFragment::class, R.id.fragment_diagnosis_frequency_option_3, R.id.fragment_diagnosis_frequency_continue)
        screen(ProfileAddSeizureTypeFragment::class)
        val typeStep = host.childFragmentManager.primaryNavigationFragment as ProfileAddSeizureTypeFragment
        assertEquals(listOf(null, null), listOf(typeStep.searchTypeAdapter.selectedType, typeStep.viewModel.aliasState.value))
    }

    /** Picks [option] on the diagnosis question [type] once it shows the saved user, then [next]. */
    private fun answer(type: KClass<out Fragment>, option: Int, next: Int) = screen(type).apply {
        // A question resets its choice whenever it shows a newer user, so it is answered once it
        // shows the one last saved.
        val shown = {
            when (val question = host.childFragmentManager.primaryNavigationFragment) {
                is ProfileSeizureDiagnosisTimeFragment -> question.viewModel
                is ProfileSeizureDiagnosisPastMedicationFragment -> question.viewModel
                else -> (question as ProfileSeizureDiagnosisSeizureFrequencyFragment).viewModel
            }.uiState.value.user
        }
        val users = get<UserRepository>(UserRepository::class.java)
        waitFor { findViewById<View>(next)!!.takeIf { it.hasOnClickListeners() && shown() == users.user } }
        ShadowLooper.idleMainLooper()
        findViewById<View>(option)!!.performClick()
        findViewById<View>(next)!!.performClick()
    }

    private fun nameField(view: View): EditText =
        view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.name_layout)!!.editText!!

    /** The user's seizure types that are not archived. */
    private fun active(): List<SeizureTypeAlias> = runBlocking {
        AmplifyDataStore.query(SeizureTypeAlias::class, Where.matchesAll()).toList()
    }.filter { it.userId == userId && it.archivedAt == null }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-profile-seizure-types.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
