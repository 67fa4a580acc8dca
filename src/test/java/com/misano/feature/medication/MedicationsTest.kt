package com.misano.feature.medication

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.clickable
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.setText
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.feature.medication.medication.MedicationViewModel
import com.misano.feature.medication.medication.UIState as ListState
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import com.misano.feature.medication.medicationdetail.view.StopMedicationChoice
import com.misano.feature.medication.medicationdetail.view.UIState
import com.misano.feature.medication.medicationdetail.view.ViewAction
import com.misano.feature.medication.medicationdetail.view.ViewEvent
import com.misano.library.datasource.medication.MedicationUnit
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
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Managing medications through the app's wiring (MainActivity, the medicationFeatureModule view
 * models, a local Amplify DataStore): the add-medication screen (MedicationDetailHostFragment,
 * opened by the global create-medication action) saves a name, dose (the unit from its menu) and twice-a-day schedule and
 * closes; the medication list shows it; editing its dose replaces it, deleting removes it; a
 * missing name or dose answers with the code's messages.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationsTest {

    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun addWithDoseAndSchedule_listShowsIt_editAndDelete_missingNameOrDoseShowsMessage() {
        // Away from UTC, so the list's start date is seen to be read from the saved time.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        activity.getNavController().navigate(MedicationDetailHostFragmentDirections.actionStartCreateMedication())
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.medicationDetailHostFragment, activity.getNavController().currentDestination?.id)
        val save = application.getString(com.misano.epsy.core.strings.R.string.save_btn)
        // A sheet dismissed unsaved (the name's, by its scrim) goes, or its hidden window would take all taps.
        tap(application.getString(R.string.medication_details_name_empty))
        val scrim = application.getString(androidx.compose.ui.R.string.close_sheet)
        click(waitFor { windowSemanticsNodes().lastOrNull { scrim in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } })
        val nameTitle = application.getString(R.string.fragment_add_medication_which_title)
        waitFor { windowSemanticsNodes().none { nameTitle in texts(it) }.takeIf { it } }
        tap(application.getString(R.string.medication_details_name_empty))
        setText("Lamotrigine")
        tap(save)
        tap(application.getString(R.string.medication_details_dosage_empty))
        setText("50")
        // Millilitres from the unit menu. Frames come only as the clock moves on while it is open:
        // they would not stop.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        tap(application.getString(R.string.logging_aura_emergency_medication_unit))
        tap(application.getString(MedicationUnit.Millilitres.stringResource))
        ShadowChoreographer.setPaused(false)
        tap(save)
        tap(application.getString(R.string.medication_details_frequency_empty))
        setText("2")
        tap(save)
        // A dose's time opens its picker as a dialog (a window of its own), not drawn over the screen.
        tap(application.getString(R.string.medication_details_time_first))
        val ok = application.getString(android.R.string.ok)
        waitFor { windowSemanticsNodes().firstOrNull { ok in texts(it) } }
        assertTrue(semanticsNodes(activity).none { ok in texts(it) })
        tap(ok)
        tap(application.getString(R.string.medication_details_save))

        val added = waitFor { medications().singleOrNull() }
        assertEquals("Lamotrigine", added.compound)
        assertEquals("50 ml", added.dosage)
        assertEquals(2, added.frequency)
        assertEquals(2, added.scheduledAt.size)
        // Saving closes the screen.
        waitFor { activity.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_home } }

        val list = get<MedicationViewModel>(MedicationViewModel::class.java)
        val listed = waitFor { (list.uiState.value as? ListState.Ready)?.currentMedication?.singleOrNull() }
        assertEquals(added.id, listed.id)
        assertEquals("Lamotrigine, 50 ml, 2 times daily", listed.headline)
        assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy").format(LocalDate.now(ZoneOffset.UTC)) + " - Today", listed.subtitle)

        // Editing the dose stores the medication again and archives the one it replaces.
        val edit = detail(listed.medicationType.name, added.id)
        edit.execute(ViewAction.ScreenLoaded)
        waitFor { (edit.uiState.value as? UIState.Ready)?.takeIf { it.isEdit && it.name == "Lamotrigine" } }
        edit.execute(ViewAction.DosageChanged("100", MedicationUnit.Milligrams))
        edit.execute(ViewAction.SavePressed)
        waitFor { (edit.uiState.value as? UIState.Ready)?.viewEvent as? ViewEvent.CloseWithSave }
        val edited = waitFor { (list.uiState.value as? ListState.Ready)?.currentMedication?.singleOrNull()?.takeIf { it.id != added.id } }
        assertEquals("Lamotrigine, 100 mg, 2 times daily", edited.headline)

        // Delete: stop, choose delete, confirm (nothing was logged, so deleting is allowed).
        val delete = detail(edited.medicationType.name, edited.id)
        delete.execute(ViewAction.ScreenLoaded)
        waitFor { (delete.uiState.value as? UIState.Ready)?.takeIf { it.isEdit } }
        delete.execute(ViewAction.StopMedicationPressed)
        delete.execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.Delete))
        waitFor { (delete.uiState.value as? UIState.Ready)?.bottomSheetEvent }
        delete.execute(ViewAction.ConfirmDeleteResult(true))
        waitFor { ((delete.uiState.value as? UIState.Ready)?.viewEvent as? ViewEvent.Close) }
        waitFor { (list.uiState.value as? ListState.Ready)?.currentMedication?.takeIf { it.isEmpty() } }

        // A missing name or dose gets the code's messages.
        val missing = detail("Unknown", "")
        missing.execute(ViewAction.ScreenLoaded)
        missing.execute(ViewAction.NameChanged(null))
        assertEquals(
            ViewEvent.ShowErrorToast(application.getString(R.string.medication_details_name_invalid)),
            (missing.uiState.value as UIState.Ready).viewEvent,
        )
        missing.execute(ViewAction.DosageChanged(null, null))
        assertEquals(
            ViewEvent.ShowErrorToast(application.getString(R.string.medication_details_dosage_invalid)),
            (missing.uiState.value as UIState.Ready).viewEvent,
        )
        missing.execute(ViewAction.SavePressed)
        assertEquals(
            ViewEvent.ShowErrorToast("Missing part of the required params for a medication"),
            waitFor { (missing.uiState.value as? UIState.Ready)?.viewEvent?.takeIf { it is ViewEvent.ShowErrorToast && it.message.startsWith("Missing") } },
        )
    }

    private fun detail(medicationType: String, medicationId: String): MedicationDetailViewModel =
        get(MedicationDetailViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("medicationType" to medicationType, "medicationId" to medicationId)))
        }

    private fun medications(): List<Medication> =
        runBlocking { AmplifyDataStore.query(Medication::class, Where.matchesAll()).toList() }

    /** Taps the last node showing [text] in any window (the bottom sheets open in windows of their own). */
    private fun tap(text: String) =
        click(waitFor { windowSemanticsNodes().lastOrNull { node -> texts(node).contains(text) && clickable(node) != null } })

    private fun setText(text: String) =
        setText(waitFor { windowSemanticsNodes().lastOrNull { SemanticsActions.SetText in it.config } }, text)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-medications.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
