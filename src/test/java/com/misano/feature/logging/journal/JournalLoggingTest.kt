package com.misano.feature.logging.journal

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.amplifyframework.datastore.generated.model.JournalMoodEnum
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.feature.logging.R
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.components.SearchViewTypes
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Journal and mood logging on a local Amplify DataStore: on its screen (JournalLoggingFragment
 * under the app's navigation, its view model from loggingFeatureModule) a new entry is offered
 * reasons (those of the latest entries first), and a mood, a reason and notes picked there are saved for the signed-in user and the
 * screen closes; opened again by id it loads them, a changed mood is saved into the same event, and
 * delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class JournalLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun entryWithMoodAndReasonsIsSaved_editChangesTheMood_deleteRemovesIt() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        LocalAccount.start()

        // The screen, as the app's navigation opens it, over a start screen to return to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<JournalLoggingFragment>("journal")
        }
        host.navController.navigate("journal")
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<JournalLoggingFragment>().single()
        val reason = waitFor { fragment.journalViewModel.state.value.displayReasons.firstOrNull() }
        // A misspelt search on the reasons page lists the nearest reason first; opened again, the
        // page's search field is empty and so is its search: it lists all reasons.
        tap(activity, application.getString(SR.string.logging_journal_add_reason))
        setText(activity, 0, "Cafeine")
        val nearest = waitFor { fragment.searchViewModel.triggers.takeIf { it.firstOrNull() == SearchViewTypes.Separator("TOP NAME MATCHES") }?.get(1) }
        assertEquals(JournalEventReasonEnum.CAFFEINE, (nearest as SearchViewTypes.Item<*>).item)
        closePage(activity)
        tap(activity, application.getString(SR.string.logging_journal_add_reason))
        waitFor { semanticsNodes(activity).firstOrNull { texts(it).contains(application.getString(R.string.reasons_list_core)) } }
        closePage(activity)
        tap(activity, application.getString(SR.string.journal_mood_enum_good))
        tap(activity, reason.getDisplayName(application))
        tap(activity, application.getString(SR.string.splf_notes_hint))
        val notes = waitFor { semanticsNodes(activity).firstOrNull { SemanticsActions.SetText in it.config } }
        notes.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Slept four hours"))
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, application.getString(SR.string.logging_journal_save))
        val saved = waitFor { journal().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("GOOD", saved.mood)
        assertEquals(listOf(reason.name), saved.reason)
        assertEquals("Slept four hours", saved.userNotes)
        // Saving closes the screen.
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }

        val editing = get<JournalLoggingViewModel>(JournalLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("journalEventId" to saved.id)))
        }
        val loaded = waitFor { editing.state.value.takeIf { it.selectedMoodEnum != null } }
        assertTrue(loaded.showDelete)
        assertEquals(setOf(reason), loaded.selectedReasons)
        editing.dispatch(MoodClicked(JournalMoodEnum.BAD))
        editing.dispatch(JournalMarker.second)
        val edited = waitFor { journal().singleOrNull()?.takeIf { it.mood == "BAD" } }
        assertEquals(saved.id, edited.id)
        assertEquals("Slept four hours", edited.userNotes)

        editing.dispatch(JournalMarker.first)
        waitFor { journal().takeIf { it.isEmpty() } }

        // Opened from a timeline day (the fan's originZonedDate), a new entry starts on that day and
        // offers the reasons of the latest entries (each one's, not only the oldest one's).
        val day = ZonedDateTime.now().minusDays(3)
        val latest = listOf(JournalEventReasonEnum.COFFEE, JournalEventReasonEnum.BACK_PAIN)
        latest.forEachIndexed { back, why ->
            runBlocking { AmplifyDataStore.save(JournalEvent.builder().loggedAt(day.toTemporalDateTime()).eventAt(day.plusDays(2L - back).toTemporalDateTime()).reason(listOf(why.name)).userId("user-1").build()) }
        }
        val fromDay = get<JournalLoggingViewModel>(JournalLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("originZonedDate" to day.toString())))
        }
        waitFor { fromDay.state.value.takeIf { it.eventAt.toLocalDate() == day.toLocalDate() && it.displayReasons.containsAll(latest) } }
        // With reasons logged, the reasons page lists them A to Z under "Recently added" (as the side
        // effects page does; they ran Z to A), and the rest under "More reasons" A to Z, as it does with none logged.
        val page = SearchPageViewModel(delegate = JournalReasonsSearchViewDelegate(application))
        val listed = waitFor { page.triggers.takeIf { it.isNotEmpty() } }
        val recent = listed.drop(1).takeWhile { it is SearchViewTypes.Item<*> }.map { (it as SearchViewTypes.Item<*>).item }
        assertEquals(listOf(JournalEventReasonEnum.BACK_PAIN, JournalEventReasonEnum.COFFEE), recent)
        val more = listed
            .dropWhile { it != SearchViewTypes.Separator(application.getString(R.string.reasons_more)) }.drop(1)
            .map { ((it as SearchViewTypes.Item<*>).item as JournalEventReasonEnum).name }
        assertEquals(more.sorted(), more)
    }

    /** Back from a page of the screen, once the page has gone (its search field with it). */
    private fun closePage(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(frameMillis = 100) { semanticsNodes(activity).takeIf { nodes -> nodes.none { SemanticsActions.SetText in it.config } } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun journal(): List<JournalEvent> =
        runBlocking { AmplifyDataStore.query(JournalEvent::class, Where.matchesAll()).toList() }

}
