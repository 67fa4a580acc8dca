/*
 * Checks the medication detail view model's dose rules by calling it straight from Koin, with no
 * screen, on a local account. Each view model gets a SavedStateHandle with a type and an id.
 * "Unknown" with an empty id creates a new medication; "Scheduled" with a stored id edits one.
 * Actions go in through execute. Results are read from uiState or from DataStore queries, polled
 * with waitFor because saving completes asynchronously. A MedicationEvent saved directly, outside
 * the view model, is what makes the later delete refused and the stop path needed. The widget
 * repository's dose total is read before and after stopping.
 */
package com.misano.feature.medication.medicationdetail

import androidx.lifecycle.SavedStateHandle
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import com.misano.feature.medication.medicationdetail.view.BottomSheetEvent
import com.misano.feature.medication.medicationdetail.view.Frequency
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import com.misano.feature.medication.medicationdetail.view.StopMedicationChoice
import com.misano.feature.medication.medicationdetail.view.UIState
import com.misano.feature.medication.medicationdetail.view.ViewAction
import com.misano.feature.medication.medicationdetail.view.ViewEvent
import com.misano.feature.medicationwidget.data.WidgetDataRepository
import com.misano.library.datasource.medication.MedicationUnit
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The medication detail's dose rules (medicationFeatureModule's MedicationDetailViewModel on a
 * device DataStore): three doses a day get 08:00, 14:00 and 20:00, a changed dose time is saved
 * for that dose alone, and none a day saves an as-needed medication; a medication with a logged
 * dose cannot be deleted, only stopped, and a stopped one is archived and no longer planned
 * (the widget's dose total).
 */
@RunWith(RobolectricTestRunner::class)
class MedicationDetailRulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun defaultDoseTimes_changedTimeSaved_noneADayIsAsNeeded_loggedMedicationStoppedNotDeleted() {
        LocalAccount.start()

        val scheduled = detail("Unknown", "")
        scheduled.execute(ViewAction.ScreenLoaded)
        scheduled.execute(ViewAction.NameChanged("Lamotrigine"))
        scheduled.execute(ViewAction.DosageChanged("50", MedicationUnit.Milligrams))
        scheduled.execute(ViewAction.FrequencyChanged(3))
        // The cast fails if three doses a day does not produce a Scheduled frequency.
        val times = (ready(scheduled)!!.frequency as Frequency.Scheduled).medicationTimes
        // substringBefore(" ") keeps only the clock part of each time, so a value beginning "08:00
        // " becomes "08:00".
        assertEquals(listOf("08:00", "14:00", "20:00"), times.map { it.scheduledTime.time.substringBefore(" ") })
        // Only the second dose, picked by its key, moves to 13:05; the other two keep their
        // defaults.
        scheduled.execute(ViewAction.MedicationTimeChanged(times[1].key, 13, 5))
        scheduled.execute(ViewAction.SavePressed)
        val medication = waitFor { all(Medication::class).singleOrNull() }
        assertEquals(3, medication.frequency)
        // Pairs each key with its time, so both the order and the keys of the saved doses must
        // match the ones the screen showed.
        assertEquals(
            listOf(times[0].key to "08:00", times[1].key to "13:05", times[2].key to "20:00"),
            medication.scheduledAt.map { it.key to it.time.substringBefore(" ") },
        )

        val asNeeded = detail("Unknown", "")
        asNeeded.execute(ViewAction.ScreenLoaded)
        asNeeded.execute(ViewAction.NameChanged("Ibuprofen"))
        asNeeded.execute(ViewAction.DosageChanged("200", MedicationUnit.Milligrams))
        // Zero doses a day is the as-needed case.
        asNeeded.execute(ViewAction.FrequencyChanged(0))
        asNeeded.execute(ViewAction.SavePressed)
        assertEquals("200 mg", waitFor { all(SingleDoseMedication::class).singleOrNull() }.dosage)
        // The as-needed save adds no Medication; the scheduled one stays the only record of that
        // type.
        assertEquals(1, all(Medication::class).size)

        // A dose of it was logged: deleting is refused, stopping archives it.
        val now = Temporal.DateTime(Date(), 0)
        // Logs the first scheduled dose as taken, with both timestamps set to now at offset 0.
        LocalAccount.save(
            MedicationEvent.builder().loggedAt(now).eventAt(now).scheduledTimeId(times[0].key).medicationId(medication.id)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId("user-1").build()
        )
        val widget = get<WidgetDataRepository>(WidgetDataRepository::class.java)
        // Three matches the stored medication's three scheduled times.
        assertEquals(3, runBlocking { widget.getTotalDoses() })
        val stop = detail("Scheduled", medication.id)
        stop.execute(ViewAction.ScreenLoaded)
        // Waiting for isEdit makes sure the stored medication has loaded before any choice is
        // sent.
        waitFor { ready(stop)?.takeIf { it.isEdit } }
        stop.execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.Delete))
        // With a dose logged, the delete confirmation is expected to carry false.
        assertEquals(BottomSheetEvent.ConfirmDeleteMedication(false), waitFor { ready(stop)?.bottomSheetEvent })
        stop.execute(ViewAction.StopMedicationChoicePressed(StopMedicationChoice.Stop))
        stop.execute(ViewAction.ConfirmStopResult(true))
        assertEquals(ViewEvent.Close, waitFor { ready(stop)?.viewEvent })
        // Stopping keeps the record but sets archivedAt on it.
        assertNotNull(all(Medication::class).single().archivedAt)
        // Once archived, the medication adds no doses to the widget's total.
        assertEquals(0, runBlocking { widget.getTotalDoses() })
    }

    /**
     * Builds a view model through Koin from a SavedStateHandle holding the two navigation
     * arguments it reads.
     */
    private fun detail(medicationType: String, medicationId: String): MedicationDetailViewModel =
        get(MedicationDetailViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("medicationType" to medicationType, "medicationId" to medicationId)))
        }

    /**
     * Null while the state is not Ready, so waitFor keeps polling.
     */
    private fun ready(model: MedicationDetailViewModel) = model.uiState.value as? UIState.Ready

    /**
     * Collects the whole query flow into a list of every stored record of the type.
     */
    private fun <T : Model> all(type: KClass<T>): List<T> = runBlocking { AmplifyDataStore.query(type, Where.matchesAll()).toList() }
}
