package com.misano.feature.logging.sideeffect

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Logging a side effect through loggingFeatureModule's view model on a local Amplify DataStore: a
 * new log is saved for the signed-in user with its cause, side effects and notes; opened again by
 * id, a side effect it was saved with can't be deselected, an added one is saved into the same
 * event, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class SideEffectLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newLogIsSaved_editKeepsSavedSideEffectsAndAddsNew_deleteRemovesIt() {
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

        val newLog = get<SideEffectLoggingViewModel>(SideEffectLoggingViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        newLog.handleAction(SideEffectChange(SideEffectsEnum.HEADACHE))
        newLog.handleAction(CauseChanged(SideEffectCauseEnum.MEDICATION))
        newLog.handleAction(NotesChange("After the evening dose"))
        newLog.handleAction(SimpleChange.second)
        val saved = waitFor { sideEffects().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("MEDICATION", saved.cause)
        assertEquals(listOf(SideEffectsEnum.HEADACHE), saved.sideEffects)
        assertEquals("After the evening dose", saved.userNotes)

        val editing = get<SideEffectLoggingViewModel>(SideEffectLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("sideEffectEventId" to saved.id)))
        }
        waitFor { editing.state.value.takeIf { it.canDelete } }
        editing.handleAction(SideEffectChange(SideEffectsEnum.HEADACHE))
        editing.handleAction(SideEffectChange(SideEffectsEnum.DIZZINESS))
        editing.handleAction(SimpleChange.second)
        val edited = waitFor { sideEffects().singleOrNull()?.takeIf { it.sideEffects.size == 2 } }
        assertEquals(saved.id, edited.id)
        assertEquals(setOf(SideEffectsEnum.HEADACHE, SideEffectsEnum.DIZZINESS), edited.sideEffects.toSet())

        editing.handleAction(SimpleChange.first)
        waitFor { sideEffects().takeIf { it.isEmpty() } }
    }

    private fun sideEffects(): List<SideEffectEvent> =
        runBlocking { AmplifyDataStore.query(SideEffectEvent::class, Where.matchesAll()).toList() }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
