package com.misano.feature.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import reminder.picker.TimePickerSheet
import java.util.TimeZone
import kotlinx.coroutines.flow.toList
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase
import com.misano.epsy.tap
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.endScreens
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import androidx.navigation.NavDestination.Companion.hierarchy
import com.misano.library.datasource.user.UserRepository
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The profile from the app's start: the timeline tab's avatar opens the profile host, whose
 * profile page shows the signed-in user's name on its personal card, and its appointments entry
 * opens the appointments screens; its medication card opens the add flow or the care plan list.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileHostTest {

    /**
     * Runs after each test: the screens a test left open are ended before Koin is stopped, and
     * each test builds its activity again.
     */
    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun timelineAvatarOpensProfileWithUsersName_entryOpensItsScreen() {
        // The user's name is read from the repository, not written here, because sign-up decides
        // it.
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val main = openProfile()
        assertEquals(R.id.profileFragment, main.getNavController().currentDestination?.id)

        val name = get<UserRepository>(UserRepository::class.java).getUserBlocking().name
        // Both the name and the personal card's subtitle must be shown before the profile page
        // counts as loaded.
        waitFor(16) { allTexts(main).takeIf { it.contains(name) && it.contains(application.getString(R.string.profile_manage_subtitle)) } }

        // The appointments entry opens the appointments screens through the profile's navigator.
        tap(main, application.getString(R.string.profile_appointments_title))
        val destination = main.getNavController().currentDestination!!
        // The current destination may sit inside the appointments graph rather than be the graph
        // itself, so any level of its hierarchy with that id passes.
        assertTrue(destination.hierarchy.any { it.id == R.id.profile_appointments_navigation })
    }

    /**
     * The medication card's set-up flag follows each medication the user saves or archives while
     * the profile is open: after the first is archived, a second one saved counts as set up.
     */
    @Test
    fun medicationSetUp_followsEachMedicationSavedOrArchived() = runBlocking {
        BackendStandIn.signUpAndSignIn("dan@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // Starts at null so that waiting for false needs a real emission from the use case, not
        // the initial value.
        val setUp = MutableStateFlow<Boolean?>(null)
        // Collected in a child job on IO; setUp holds the latest flag the use case gave.
        val watch = launch(Dispatchers.IO) {
            get<HasUserSetupMedicationUseCase>(HasUserSetupMedicationUseCase::class.java)().collect { setUp.value = it }
        }
        // A fresh user with no medication must first be reported as not set up.
        withTimeout(30_000) { setUp.first { it == false } }
        val now = Temporal.DateTime(Date(), 0)
        fun medication(compound: String) = Medication.builder().loggedAt(now).remindersActive(false).userId(userId).compound(compound).build()
        val first = medication("Lamotrigine")
        // Three saves in order with the flag each must produce: Lamotrigine saved gives true, the
        // same medication saved again with archivedAt set gives false, and Valproate saved gives
        // true again.
        listOf(first, first.copyOfBuilder().archivedAt(now).build(), medication("Valproate")).zip(listOf(true, false, true))
            .forEach { (medication, expected) ->
                AmplifyDataStore.save(medication, null)
                withTimeout(30_000) { setUp.first { it == expected } }
            }
        // Without this cancel the collecting child would keep runBlocking from returning.
        watch.cancel()
    }

    /**
     * With the medication history flow off (the default), the medication card sends a user with
     * no medication to add one, and a user with a medication to their care plan list, whose add
     * button starts the add flow.
     */
    @Test
    fun medicationCard_addsTheFirstMedication_thenListsTheCareplan() {
        BackendStandIn.signUpAndSignIn("eve@example.com", "correct horse")
        val main = openProfile()
        val card = main.getString(R.string.profile_track_medication_title)
        tap(main, card)
        // With no medication stored, the card starts AddMedicationActivity rather than opening a
        // list.
        assertEquals(AddMedicationActivity::class.java.name, nextStarted(main).component?.className)

        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false).userId(userId)
            .compound("Lamotrigine").dosage("50 mg").frequency(2).build()
        // Saved directly to the store; the second tap on the card must now open the care plan
        // list.
        runBlocking { AmplifyDataStore.save(medication, null) }
        tap(main, card)
        // Waits until the list shows a row titled Lamotrigine.
        waitFor(16) { careplanRows(main)["Lamotrigine"] }
        assertEquals(R.id.careplanFragment, main.getNavController().currentDestination?.id)
        main.findViewById<View>(R.id.fragment_settings_careplan_add)!!.performClick()
        assertEquals(AddMedicationActivity::class.java.name, nextStarted(main).component?.className)
    }

    /**
     * A care plan row opens its medication's form; a new dose and first time and reminders off, then
     * Finish, store a new medication whose parent is the original, which is archived, and the list
     * shows the new dose; Delete, once confirmed, archives that one and it leaves the list. An
     * emergency single dose opens with Emergency on; switched off, Finish stores it off.
     */
    @Test
    fun careplanRow_editsAndDeletesTheMedication() {
        BackendStandIn.signUpAndSignIn("fay@example.com", "correct horse")
        val main = openProfile()
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // Keys are the bare times and each stored time carries the device zone's id, for example
        // "08:00" followed by that id.
        val times = listOf("08:00", "20:00").map { ScheduledTime.builder().key(it).time("$it ${TimeZone.getDefault().id}").build() }
        val original = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(true).userId(userId)
            .compound("Levetiracetam").dosage("500 mg").frequency(2).scheduledAt(times).build()
        val dose = SingleDoseMedication.builder().loggedAt(Temporal.DateTime(Date(), 0)).emergency(true).userId(userId).compound("Midazolam").dosage("10 mg").build()
        runBlocking { AmplifyDataStore.save(original, null); AmplifyDataStore.save(dose, null) }
        tap(main, main.getString(R.string.profile_track_medication_title))
        // The row's subtitle joins dosage and frequency: "500 mg" and frequency 2 show as "500 mg.
        // Twice a day".
        waitFor(16) { careplanRows(main)["Levetiracetam"]?.takeIf { text(it, R.id.settings_medication_item_subtitle) == "500 mg. Twice a day" } }.performClick()
        val form = { id: Int -> main.findViewById<View>(id)!! }
        val shown = { id: Int -> main.findViewById<TextView>(id)?.text?.toString() }
        waitFor(16) { shown(R.id.medication_dosage)?.takeIf { it == "500 mg" } }
        assertEquals(listOf("Levetiracetam", "Twice a day"), listOf(R.id.medication_name, R.id.medication_frequency).map(shown))

        // The dosage dialog takes the bare number "750"; the form shows it back as "750 mg".
        form(R.id.dosage_container).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.dialog_dosage_input)!!.text = "750"
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        form(R.id.first_dose_time_container).performClick()
        // The time picker sheet is found by its "adjust_time" tag, and its view must exist before
        // the picker's fields are set.
        val sheet = waitFor { main.supportFragmentManager.findFragmentByTag("adjust_time") as TimePickerSheet? }
        waitFor { sheet.view }
        sheet.timePicker.hour = 9
        sheet.timePicker.minute = 30
        sheet.confirmButton.performClick()
        // Both the new first time and the new dosage must show before reminders are switched off
        // and the form finished.
        waitFor(16) { shown(R.id.time_1_value)?.takeIf { it.contains("9:30") && shown(R.id.medication_dosage) == "750 mg" } }
        // The original was saved with reminders on, so this click turns them off.
        form(R.id.reminders_switch).performClick()
        form(R.id.finish_button).performClick()

        val edited = waitFor(16) { careplanRows(main)["Levetiracetam"]?.takeIf { text(it, R.id.settings_medication_item_subtitle) == "750 mg. Twice a day" } }
        // Querying by user id returns the original and the edited copy, so exactly one row has a
        // different id.
        val stored = runBlocking { AmplifyDataStore.query(Medication::class, Where.matches(Medication.USER_ID.eq(userId))).toList() }
        val new = stored.single { it.id != original.id }
        // The stored time is "09:30" followed by the zone id, so its first five characters are
        // compared.
        assertEquals(listOf(original.id, "750 mg", "09:30", false), listOf(new.parentId, new.dosage, new.scheduledAt[0].time.take(5), new.remindersActive))
        assertTrue(stored.single { it.id == original.id }.archivedAt != null)

        edited.performClick()
        waitFor(16) { shown(R.id.medication_dosage)?.takeIf { it == "750 mg" } }
        assertEquals(false, main.findViewById<CompoundButton>(R.id.reminders_switch)!!.isChecked)
        form(R.id.delete_button).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The list must have an adapter again, so a missing row means it was removed, not that the
        // list is still loading.
        waitFor(16) { careplanRows(main).takeIf { main.findViewById<RecyclerView>(R.id.fragment_settings_careplan_list)?.adapter != null && "Levetiracetam" !in it } }
        assertTrue(runBlocking { AmplifyDataStore.query(Medication::class, Where.matches(Medication.ID.eq(new.id))).toList() }.single().archivedAt != null)

        waitFor(16) { careplanRows(main)["Midazolam"] }.performClick()
        // The emergency single dose opens with the switch checked; this click turns it off.
        waitFor(16) { main.findViewById<CompoundButton>(R.id.emergency_switch)?.takeIf { it.isChecked } }.performClick()
        form(R.id.finish_button).performClick()
        val query = Where.matches(SingleDoseMedication.PARENT_ID.eq(dose.id))
        // Finish stores a new single dose whose parent is the original dose, and its emergency
        // flag must be false.
        assertEquals(false, waitFor(16) { runBlocking { AmplifyDataStore.query(SingleDoseMedication::class, query).toList() }.singleOrNull() }.emergency)
    }

    /** The care plan list's rows by title, laid out as the other View screens' tests lay theirs out. */
    private fun careplanRows(main: MainActivity): Map<String, View> =
        main.findViewById<RecyclerView>(R.id.fragment_settings_careplan_list)?.let { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // Measuring at an exact 1080 by 1920 and laying out makes the RecyclerView create its
            // child rows without a real window.
            list.layout(0, 0, 1080, 1920)
            // Rows are keyed by their title text; two rows with the same title keep only the later
            // one.
            list.children.associateBy { text(it, R.id.settings_medication_item_title) }
        }.orEmpty()

    /**
     * A row without that view gives the text "null", since the nullable text is turned into a
     * string.
     */
    private fun text(view: View, id: Int): String = view.findViewById<TextView>(id)?.text.toString()

    /** From the app's start, the timeline tab's avatar opens the profile. */
    private fun openProfile(): MainActivity {
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        // Runs the main looper's pending work so the timeline tab is shown before its nodes are
        // searched.
        ShadowLooper.idleMainLooper()

        // The avatar: the textless button ahead of the Day/Month switch in the timeline's header.
        val monthHeader = main.getString(R.string.timeline_header_month)
        click(waitFor(16) {
            val buttons = semanticsNodes(main).filter { SemanticsActions.OnClick in it.config }
            // Index of the first clickable node whose whole subtree text is just the month label;
            // -1 while it is not yet there.
            val month = buttons.indexOfFirst { subtreeTexts(it) == listOf(monthHeader) }
            // A missing month label turns -1 into 0, take(0) is empty and the lookup gives null,
            // so waitFor tries again.
            buttons.take(month.coerceAtLeast(0)).lastOrNull { subtreeTexts(it).isEmpty() }
        })
        return main
    }

    /**
     * The intent the given activity started next, waited for until one exists.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /**
     * Every text of every semantics node on the activity's screens, flattened into one list.
     */
    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    /**
     * A node's own texts followed by those of all its descendants, depth first.
     */
    private fun subtreeTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap(::subtreeTexts)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-profile.log")

        // Stopped after the last test of the class has run.
        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
