package com.misano.feature.logging.singlemeddose

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.feature.logging.R
import com.misano.library.datasource.medication.MedicationUnit
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Logging a single medication dose on a local Amplify DataStore: on its screen
 * (SingleMedDoseLoggingFragment under the app's navigation, its view model from
 * loggingFeatureModule) a dose with name, amount, unit (from its menu), emergency flag and notes is saved for the
 * signed-in user and the screen closes; opened again by id it loads into the form, an edit changes
 * the stored dose, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class SingleMedDoseLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newDoseIsSaved_editedDoseIsChanged_deletedDoseIsRemoved() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        LocalAccount.start()

        // The screen, as the app's navigation opens it, over a start screen to return to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<SingleMedDoseLoggingFragment>("singleMedDose")
        }
        host.navController.navigate("singleMedDose")
        setText(activity, 0, "Ibuprofen")
        setText(activity, 1, "200")
        // The dose field takes numbers only: a letter typed after the 200 is not taken.
        setText(activity, 1, "200x")
        // Grams from the unit menu, which opens in a window of its own. Frames come only as the
        // clock moves on while it is open: they would not stop.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        tap(activity, application.getString(R.string.logging_aura_emergency_medication_unit))
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(MedicationUnit.Grams.stringResource)) } })
        ShadowChoreographer.setPaused(false)
        // The emergency medication switch.
        waitFor { semanticsNodes(activity).firstOrNull { SemanticsProperties.ToggleableState in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(activity, application.getString(SR.string.splf_notes_hint))
        // The notes page has the only text field once the form has gone.
        waitFor { semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 1 } }
        setText(activity, 0, "For the headache")
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, application.getString(SR.string.logging_single_dose_save))
        val saved = waitFor { doses().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("Ibuprofen", saved.compound)
        assertEquals("200 g", saved.dosage)
        assertEquals(true, saved.emergency)
        assertEquals("For the headache", saved.userNotes)
        // Saving closes the screen.
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }

        val editing = get<SingleMedDoseLoggingViewModel>(SingleMedDoseLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("singleMedDoseEventId" to saved.id)))
        }
        val loaded = waitFor { editing.uiState.value.takeIf { it.canDelete } }
        assertEquals("200", loaded.singleDoseDosage)
        editing.execute(SingleDoseViewAction.SingleDoseIsEmergencyChanged(false))
        editing.execute(SingleDoseViewAction.NotesChanged("For the back pain"))
        editing.execute(SingleDoseViewAction.SaveClicked)
        val edited = waitFor { doses().singleOrNull()?.takeIf { it.userNotes == "For the back pain" } }
        assertEquals(saved.id, edited.id)
        assertEquals(false, edited.emergency)
        assertEquals(saved.dosage, edited.dosage)

        editing.execute(SingleDoseViewAction.DeleteClicked)
        waitFor { doses().takeIf { it.isEmpty() } }
    }

    private fun doses(): List<SingleDoseMedicationEvent> =
        runBlocking { AmplifyDataStore.query(SingleDoseMedicationEvent::class, Where.matchesAll()).toList() }

}
