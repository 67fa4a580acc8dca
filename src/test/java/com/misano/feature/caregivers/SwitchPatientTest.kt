/*
 * Three Robolectric tests sign a caregiver up on BackendStandIn, store a caregiver relationship
 * through a raw GraphQL POST, save patient events into Amplify DataStore and start MainActivity
 * through StartApp's launcher. Each test then refreshes the repository's available users and hands
 * them to swapSheetRows, which opens the swap sheet through CaregiversSheetManager and lays out
 * its rows. The relationship has to exist before refreshAvailableUsers runs, and the sheet needs
 * the activity's fragment manager. The LaunchDarkly client and BackendStandIn are shared across
 * tests, so tearDown resets the rich timeline flag and the companion starts and stops the back end
 * once per class.
 */
package com.misano.feature.caregivers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.User
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.timeline.TimelineFragment
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversSheetManager
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel
import com.misano.epsy.waitFor
import com.misano.epsy.endScreens
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Switching the patient viewed, from the app's start: a caregiver whose patient relationship the
 * back-end stand-in keeps gets the swap sheet (appModule's CaregiversSheetManager, SwapPatientSheet),
 * picks the patient, and the timeline tab then shows the patient's logged seizure instead of the
 * caregiver's own empty day; the choice is kept as the active user id for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SwitchPatientTest {

    /**
     * Runs after every test. Koin is stopped last, so the next test's app start can build a new
     * graph.
     */
    @After
    fun tearDown() {
        endScreens()
        // The flag client lives for the whole JVM: give the next test the default back.
        setRichTimelineFlag(true)
        stopKoin()
    }

    /**
     * The caregiver never logs anything. The seizure belongs to "pat-1", so it can only appear
     * once that user is made active.
     */
    @Test
    fun caregiverSwitchesToThePatient_andTheTimelineShowsThePatientsSeizure() {
        // The seizure is logged for today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("cara@example.com", "correct horse")
        val caregiverId = get<UserRepository>(UserRepository::class.java).user!!.id
        // This must happen before refreshAvailableUsers below, or the patient would be missing
        // from the sheet.
        keepRelationship(caregiverId = caregiverId, patientId = "pat-1", patientName = "Pat Patient")
        // The patient's seizure, as the DataStore sync brings it to the caregiver's phone.
        val noon = Temporal.DateTime(Date.from(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        runBlocking {
            // The user is "pat-1", not the caregiver, so the caregiver's own timeline must leave
            // this event out until the switch.
            AmplifyDataStore.save(SeizureEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false)
                .timePickerUsed(false).userId("pat-1").userNotes("Pat's seizure at lunch").build(), null)
        }

        // The launcher's next started intent opens MainActivity, and setup() runs it through
        // create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The caregiver's own day: nothing logged.
        val empty = main.getString(R.string.timeline_day_empty_title)
        // takeIf gives null until the empty-day title is on screen, and waitFor keeps polling
        // while it is null.
        waitFor(16) { allTexts(main).takeIf { it.contains(empty) } }
        // The seizure is already stored at this point, so its absence shows the view is filtered
        // to the active user.
        assertFalse(allTexts(main).contains("Pat's seizure at lunch"))

        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        // A single first() reads the refreshed list once instead of collecting the flow.
        val users = runBlocking {
            repository.refreshAvailableUsers()
            repository.getAvailableUsers().first()
        }
        val rows = swapSheetRows(main, users)
        val sheet = main.supportFragmentManager.findFragmentByTag("swap_patient_sheet") as SwapPatientSheet
        assertEquals(main.getString(R.string.profile_swap_active_patient_title), sheet.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        // Rows keep the order of the users list: the signed-in caregiver first, then the patient.
        assertEquals(listOf(users.first().name, "Pat Patient"), rows.map(::name))
        rows.first { name(it) == "Pat Patient" }.performClick()
        ShadowLooper.idleMainLooper()

        waitFor(16) { allTexts(main).takeIf { it.contains("Pat's seizure at lunch") } }
        assertEquals("pat-1", repository.activeUser.value?.id)
        // The sheet counts as closed whether it was removed from the fragment manager or is only
        // no longer added.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("swap_patient_sheet")?.takeIf { it.isAdded })
        // A seizure of the caregiver's own, synced after the switch, stays out of the patient's events.
        val events = ViewModelProvider(main)[EventsViewModel::class.java]
        // A count of 1 is the patient's single noon seizure, and it anchors the check that
        // follows.
        waitFor(16) { events.todayEventCount.value.takeIf { it.seizureCount == 1 } }
        val own = SeizureEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).timePickerUsed(false).userId(caregiverId).build()
        runBlocking { AmplifyDataStore.save(own, null) }
        // The check runs 20 times with a 50 ms sleep each, so for about a second of main-looper
        // work the caregiver's seizure must never be found.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50); assertEquals(null, events.getSeizureFromId(own.id)) }
    }

    @Test
    fun olderTimelineTab_showsThePatientsDay_afterTheSwitch() {
        // The aura below is dated from LocalDate.now(). From 23:58 the loop sleeps until the date
        // has changed, so the event and the opened day agree.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("cleo@example.com", "correct horse")
        keepRelationship(caregiverId = get<UserRepository>(UserRepository::class.java).user!!.id, patientId = "pat-1", patientName = "Pat Patient")
        // Noon today in the device's zone becomes an instant, stored with a zero offset.
        val noon = Temporal.DateTime(Date.from(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        runBlocking { AmplifyDataStore.save(AuraEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).userId("pat-1").build(), null) }

        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        // The flag is turned off after setup and before the tab opens, so the tab builds the older
        // TimelineFragment that the cast below expects.
        setRichTimelineFlag(false)
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val timeline = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as TimelineFragment
        val dailyView = timeline.requireView().findViewById<RecyclerView>(R.id.daily_view)!!

        // Switched while the older tab is open, it shows the patient's aura (it had kept the caregiver's own day).
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        // The sheet is shown while the timeline is already open, so the tab must react to the
        // active-user change rather than to a fresh start.
        val users = runBlocking { repository.refreshAvailableUsers(); repository.getAvailableUsers().first() }
        swapSheetRows(main, users).first { name(it) == "Pat Patient" }.performClick()
        ShadowLooper.idleMainLooper()
        val aura = main.getString(R.string.timeline_item_aura_title)
        // A row only counts once its title equals the aura string, so a day with other rows still
        // fails.
        waitFor(16) { (0 until dailyView.childCount).map(dailyView::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.timeline_item_title)?.text?.toString() == aura } }
    }

    @Test
    fun swapSheetRecreatedAfterRotation_closes() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("cory@example.com", "correct horse")
        val screen = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup()
        val repository = get<CaregiversRepository>(CaregiversRepository::class.java)
        // The rows are discarded. Only the sheet being open before recreation matters here.
        swapSheetRows(screen.get(), runBlocking { repository.refreshAvailableUsers(); repository.getAvailableUsers().first() })
        // The system rebuilds the sheet without its users: it closes rather than reading them.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        // After recreation the sheet must be gone or no longer added, not showing an empty list.
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("swap_patient_sheet")?.takeIf { it.isAdded })
    }

    /** Shows the swap sheet with [users] and returns its rows, laid out. */
    private fun swapSheetRows(main: MainActivity, users: List<User>): List<View> {
        // A mutable copy of the users is passed, so the caller's list is left as it was.
        get<CaregiversSheetManager>(CaregiversSheetManager::class.java).showSwapActiveUserSheet(users.toMutableList(), true, main.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        // The safe cast gives null until the sheet is attached and has a view, and waitFor waits
        // through that.
        val list = waitFor { (main.supportFragmentManager.findFragmentByTag("swap_patient_sheet") as? SwapPatientSheet)?.view }.findViewById<RecyclerView>(R.id.profiles)!!
        return waitFor {
            // Rows are only created during measure and layout, so the list is sized by hand at
            // 1080 by up to 1920. AT_MOST lets its height follow its content.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map(list::getChildAt).takeIf { it.isNotEmpty() }
        }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.patient_item_name)!!.text.toString()

    /**
     * The value is set on the shared LDClient, then RemoteConfigController is asked to refresh so
     * the value it holds follows the client.
     */
    private fun setRichTimelineFlag(on: Boolean) {
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    /**
     * Gathers every text of every node semanticsNodes returns for the activity into one list, for
     * contains checks.
     */
    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    private fun keepRelationship(caregiverId: String, patientId: String, patientName: String) {
        // The $ signs are escaped so GraphQL receives $input literally. The relationship id is
        // built from the patient id, for example "rel-pat-1" for "pat-1".
        val body = JSONObject()
            .put("query", "mutation createCaregiverRelationship(\$input: CreateCaregiverRelationshipInput!) { createCaregiverRelationship(input: \$input) { id } }")
            .put("variables", JSONObject().put("input", JSONObject()
                .put("id", "rel-$patientId").put("userId", caregiverId).put("patientUserId", patientId)
                .put("caregiver", JSONObject().put("id", caregiverId).put("name", "Cara").put("email", "cara@example.com"))
                .put("patient", JSONObject().put("id", patientId).put("name", patientName).put("email", "$patientId@example.com"))))
        // The path is appended directly, so BackendStandIn.url must end with a slash.
        val connection = URL("${BackendStandIn.url}graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // check throws IllegalStateException with the returned code if the mutation was not
        // accepted, so the test stops before looking for a relationship that was never stored.
        check(connection.responseCode == 200) { "stand-in answered ${connection.responseCode}" }
        // Closing the response stream ends the exchange. The body is not read.
        connection.inputStream.close()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-switch-patient.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
