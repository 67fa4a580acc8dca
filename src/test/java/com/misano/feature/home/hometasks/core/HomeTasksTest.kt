package com.misano.feature.home.hometasks.core

import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.getDiModules
import com.misano.library.datasource.hometasks.models.HomeTasksType
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The home tasks through homeFeatureModule's HomeTasksController on a local Amplify DataStore: a
 * user who has logged nothing is offered the log-first-event task; after a seizure is logged the
 * task is done, and once the app starts again it is not offered any more.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTasksTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstEventTaskIsOffered_loggingASeizureMarksItDone_andItStaysDoneAfterARestart() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        val user = Gson().fromJson(
            """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"],"created_at":"2024-01-02T10:00:00.000Z"}""",
            UserV2::class.java,
        )
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }

        val tasks = get<HomeTasksController>(HomeTasksController::class.java)
        runBlocking { tasks() }
        val offered = tasks.tasksState.value.single { it.type == HomeTasksType.LOG_FIRST_EVENT }
        assertFalse(offered.isDone)

        val seizure = SeizureEvent.builder()
            .loggedAt(Temporal.DateTime(Date(), 0))
            .eventAt(Temporal.DateTime(Date(), 0))
            .rescueMedsUsed(false)
            .timePickerUsed(false)
            .userId("user-1")
            .build()
        runBlocking { AmplifyDataStore.save(seizure, null) }
        runBlocking { tasks() }
        val done = tasks.tasksState.value.single { it.type == HomeTasksType.LOG_FIRST_EVENT }
        assertTrue(done.isDone)

        // The app starts again with the same stored data.
        stopKoin()
        startKoin {
            androidContext(application)
            modules(getDiModules())
        }
        val restarted = get<HomeTasksController>(HomeTasksController::class.java)
        runBlocking { restarted() }
        assertTrue(restarted.tasksState.value.none { it.type == HomeTasksType.LOG_FIRST_EVENT && !it.isDone })
    }
}
