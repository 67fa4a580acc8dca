package com.misano.feature.timeline

import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import resources.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The timeline's day view, through the app's Koin wiring (timelineFeatureModule's view model, day
 * state model and use cases) on a local Amplify DataStore: a seizure logged today is listed for
 * today, a day with nothing logged holds the empty marker, and the month view counts the seizure.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDayTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dayViewListsTheDaysEvents_anEmptyDayShowsTheEmptyState_monthViewCountsThem() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        // These bindings are learningLibraryModule's, which is not in the build yet.
        FakeAndroidKeyStore.install()
        loadKoinModules(
            module {
                single { UserPreferences(get(), get(), get()) }
                single { PlannedMedicationsRepository(get(), get()) }
                single { DailyPlannedMedicationsRepository(get(), get(), get()) }
                // caregiversLibraryModule leaves the access checker out so far.
                single { CaregiverAccessChecker(get(), get()) }
                // No module in the build binds the ResourceProvider stand-in yet.
                factory { ResourceProvider(get()) }
            }
        )
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann"}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        val seizure = SeizureEvent.builder()
            .loggedAt(Temporal.DateTime(Date(), 0))
            .eventAt(Temporal.DateTime(Date(), 0))
            .rescueMedsUsed(false)
            .timePickerUsed(false)
            .userId("user-1")
            .userNotes("Felt dizzy before")
            .build()
        runBlocking { AmplifyDataStore.save(seizure, null) }

        val viewModel = get<TimelineViewModel>(TimelineViewModel::class.java)
        viewModel.execute(ViewAction.OnScreenLaunched)
        val today = LocalDate.now()
        val todays = waitFor { viewModel.dayEvents.value[today]?.filterIsInstance<DayEvent.Seizure>()?.takeIf { it.isNotEmpty() } }
        assertEquals(seizure.id, todays.single().id)
        assertEquals("Felt dizzy before", todays.single().notes)

        // The state model observes the selected day and the days either side of it.
        viewModel.execute(DayViewAction.MoveDay(today.minusDays(1)))
        val yesterday = waitFor { viewModel.dayEvents.value[today.minusDays(1)] }
        assertTrue(yesterday.contains(DayEvent.Empty))

        viewModel.execute(DayViewAction.SelectToday)
        viewModel.execute(ViewAction.OpenMonth)
        assertEquals(Mode.MonthView(YearMonth.from(today)), viewModel.uiState.value.mode)
        val todayInMonth = waitFor {
            viewModel.monthEvents.value[YearMonth.from(today)]?.get(today)?.takeIf { events -> events.any { it.type == MonthDayEventType.SEIZURE } }
        }
        assertEquals(1, todayInMonth.single { it.type == MonthDayEventType.SEIZURE }.count)
    }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
