package com.misano.feature.logging.aura

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.AuraEvent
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
 * Logging an aura through loggingFeatureModule's view model on a local Amplify DataStore: a new
 * aura is saved for the signed-in user with its duration, rescue medication and notes; opened
 * again by id it loads into the form, an edit changes the stored aura, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class AuraLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newAuraIsSaved_editedAuraIsChanged_deletedAuraIsRemoved() {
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

        val newAura = get<AuraLoggingViewModel>(AuraLoggingViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        newAura.onViewAction(DurationChanged(90))
        newAura.onViewAction(RescueMedsEnabledChangedEvent(true))
        newAura.onViewAction(RescueMedsNameChanged("Midazolam"))
        newAura.onViewAction(RescueMedsDosageChanged("5"))
        newAura.onViewAction(NotesChanged("Tingling in the hand"))
        newAura.onViewAction(SaveAura)
        val saved = waitFor { auras().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals(90, saved.duration)
        assertEquals(true, saved.rescueMedsUsed)
        assertEquals("Midazolam", saved.rescueMedsName)
        assertTrue(saved.rescueMedsDosage.startsWith("5 "))
        assertEquals("Tingling in the hand", saved.userNotes)

        val editing = get<AuraLoggingViewModel>(AuraLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("auraEventId" to saved.id)))
        }
        val loaded = waitFor { editing.uiState.value.takeIf { it.canDelete } }
        assertEquals("Tingling in the hand", loaded.notes)
        editing.onViewAction(RescueMedsEnabledChangedEvent(false))
        editing.onViewAction(NotesChanged("Tingling in both hands"))
        editing.onViewAction(SaveAura)
        val edited = waitFor { auras().singleOrNull()?.takeIf { it.userNotes == "Tingling in both hands" } }
        assertEquals(saved.id, edited.id)
        assertEquals(false, edited.rescueMedsUsed)

        editing.onViewAction(DeleteAura)
        waitFor { auras().takeIf { it.isEmpty() } }
    }

    private fun auras(): List<AuraEvent> = runBlocking { AmplifyDataStore.query(AuraEvent::class, Where.matchesAll()).toList() }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
