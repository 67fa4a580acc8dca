package com.misano.feature.timeline

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.misano.epsy.R
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The timeline's day view, through the app's Koin wiring (timelineFeatureModule's view model, day
 * state model and use cases) on a local Amplify DataStore: a seizure logged today is listed for
 * today and drawn as its card on the timeline screen (TimelineFragment), tapping the card opens
 * the seizure's details through the app's TimelineNavigator, a day with nothing logged holds the
 * empty marker, and the month view counts the seizure on its day.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDayTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun dayViewListsTheDaysEvents_tapOpensTheEvent_anEmptyDayShowsTheEmptyState_monthViewCountsThem() {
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

        // The timeline screen itself (TimelineFragment in a nav host, with its Koin view model and
        // navigator) shows the seizure's card; tapping it opens the seizure's details.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = TIMELINE) {
            fragment<TimelineFragment>(TIMELINE) { action(R.id.action_seizure_details) { destinationId = DETAILS } }
            fragment<Fragment>(DETAILS)
        }
        val card = waitFor { semanticsNodes(activity).firstOrNull { node -> texts(node).any { it.contains("Felt dizzy before") } } }
        generateSequence(card) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(DETAILS, navController.currentDestination?.id)
        assertEquals(seizure.id, navController.currentBackStackEntry?.arguments?.getString("seizureId"))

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
            // Frames are posted ahead in time: move the clock on so that they run.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun semanticsNodes(activity: ComponentActivity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val root = (activity.window.decorView as ViewGroup).findRoot() ?: return emptyList()
        // As the compose test rule does: lay out what changed since the last frame.
        root.measureAndLayoutForTest()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun ViewGroup.findRoot(): RootForTest? {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is RootForTest) return child
            if (child is ViewGroup) child.findRoot()?.let { return it }
        }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    private companion object {
        const val TIMELINE = 1
        const val DETAILS = 2
    }
}
