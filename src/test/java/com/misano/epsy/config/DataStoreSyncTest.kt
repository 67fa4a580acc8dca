package com.misano.epsy.config

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.hub.HubChannel
import com.misano.epsy.BackendStandIn
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.user.UserRepository
import java.net.URL
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * DataStore's cloud sync against the back-end stand-in: after sign-in, a medication saved through the
 * app's MedicationRepository (as the add-medication screen saves it) reaches the stand-in's store by
 * DataStore's create mutation, and a journal event the stand-in then receives for the user (as from
 * another device) comes down to the local store over the realtime subscription. A sync cut off by a
 * lost network ends the full-sync state.
 */
@RunWith(RobolectricTestRunner::class)
class DataStoreSyncTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun savedMedicationIsUploaded_andAJournalEventKeptByTheServerComesDown() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup()
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id

        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
            .userId(userId).compound("Lamotrigine").dosage("50 mg").frequency(2).scheduledAt(emptyList()).build()
        runBlocking { get<MedicationRepository>(MedicationRepository::class.java).addMedication(medication) }.getOrThrow()
        val uploaded = waitFor(tries = 1200) { kept("Medication").optJSONObject(medication.id) }
        assertEquals("Lamotrigine", uploaded.getString("compound"))
        assertEquals(userId, uploaded.getString("userId"))

        val input = JSONObject().put("id", "journal-1").put("userId", userId).put("source", "PHONE")
            .put("loggedAt", "2026-01-02T08:00:00.000Z").put("eventAt", "2026-01-02T08:00:00.000Z").put("userNotes", "Slept well")
        BackendStandIn.graphql("mutation CreateJournalEvent(\$input: CreateJournalEventInput!) { createJournalEvent(input: \$input) { id } }",
            JSONObject().put("input", input))
        val journal = waitFor(tries = 1200) { journalEvents().singleOrNull() }
        assertEquals("Slept well", journal.userNotes)
        assertEquals(userId, journal.userId)

        // The network is lost while the sync that its return started runs: that sync is over, so
        // the screens that wait out a full sync (timelines, home) show the device's data offline.
        val connectivityManager = launcher.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(connectivityManager)
        val network = connectivityManager.activeNetwork!!
        val syncState = get<DataSyncNotifier>(DataSyncNotifier::class.java).syncState
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        waitFor(tries = 1200) { syncState.value.takeIf { !it.isOnline } }
        val dropped = AtomicBoolean()
        Amplify.Hub.subscribe(HubChannel.DATASTORE) { event ->
            if (event.name == "syncQueriesStarted" && !dropped.getAndSet(true)) connectivity.networkCallbacks.forEach { it.onLost(network) }
        }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitFor(tries = 1200) { syncState.value.takeIf { dropped.get() && !it.isOnline && !it.fullSyncInProgress } }
    }

    /** The stand-in's kept items of a model (its /_state), by id. */
    private fun kept(model: String): JSONObject {
        val state = JSONObject(URL(BackendStandIn.url + "_state").readText())
        return state.getJSONObject("models").optJSONObject(model) ?: JSONObject()
    }

    private fun journalEvents(): List<JournalEvent> =
        runBlocking { AmplifyDataStore.query(JournalEvent::class, Where.matchesAll()).toList() }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-datastore-sync.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
