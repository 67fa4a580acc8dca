package com.misano.feature.logging.journal

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Journal and mood logging through loggingFeatureModule's view model on a local Amplify DataStore:
 * a new entry is offered reasons to pick and is saved for the signed-in user with its mood, reasons
 * and notes; opened again by id it loads them, a changed mood is saved into the same event, and
 * delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class JournalLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun entryWithMoodAndReasonsIsSaved_editChangesTheMood_deleteRemovesIt() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }

        val newEntry = get<JournalLoggingViewModel>(JournalLoggingViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        waitFor { newEntry.state.value.displayReasons.takeIf { it.isNotEmpty() } }
        newEntry.dispatch(MoodClicked(JournalMoodEnum.GOOD))
        newEntry.dispatch(ReasonClicked(JournalEventReasonEnum.BAD_SLEEP))
        newEntry.dispatch(UpdateNotes("Slept four hours"))
        newEntry.dispatch(JournalMarker.second)
        val saved = waitFor { journal().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("GOOD", saved.mood)
        assertEquals(listOf("BAD_SLEEP"), saved.reason)
        assertEquals("Slept four hours", saved.userNotes)

        val editing = get<JournalLoggingViewModel>(JournalLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("journalEventId" to saved.id)))
        }
        val loaded = waitFor { editing.state.value.takeIf { it.selectedMoodEnum != null } }
        assertTrue(loaded.showDelete)
        assertEquals(setOf(JournalEventReasonEnum.BAD_SLEEP), loaded.selectedReasons)
        editing.dispatch(MoodClicked(JournalMoodEnum.BAD))
        editing.dispatch(JournalMarker.second)
        val edited = waitFor { journal().singleOrNull()?.takeIf { it.mood == "BAD" } }
        assertEquals(saved.id, edited.id)
        assertEquals("Slept four hours", edited.userNotes)

        editing.dispatch(JournalMarker.first)
        waitFor { journal().takeIf { it.isEmpty() } }
    }

    private fun journal(): List<JournalEvent> =
        runBlocking { AmplifyDataStore.query(JournalEvent::class, Where.matchesAll()).toList() }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
