/*
 * Builds the app's start the way a user meets it: a stored JournalEvent is saved first, then
 * MainActivity is created from the intent the launcher activity started. The test moves through
 * the screens by finding Compose semantics nodes by their text and clicking them. Each step polls
 * with waitFor until its expected state appears, and results are checked by reading every
 * JournalEvent back from AmplifyDataStore. The companion starts the backend once for the class,
 * and each test ends by stopping Koin.
 */
package com.misano.feature.logging

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.datasource.user.UserRepository
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A logged event's detail screen from the app's start: the timeline tab's journal entry opens the
 * journal screen on that event; a changed mood saved there changes the stored event, and delete
 * (confirmed on its sheet) removes it and it leaves the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LoggedEventDetailTest {

    /**
     * Koin's context is global to the process, and starting it twice throws, so it is stopped
     * after each test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun timelineEntryOpensItsScreen_editChangesIt_deleteRemovesIt() {
        // The event is logged for today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // Signing in before launch gives UserRepository a user, whose id the stored event must
        // carry to show on that user's timeline.
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // Noon today in the system zone, at offset 0, so the entry falls on today's timeline.
        val noon = Temporal.DateTime(Date.from(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        val journal = JournalEvent.builder().loggedAt(noon).eventAt(noon).userId(userId).mood("GOOD").reason(emptyList())
            .userNotes("Slept badly").build()
        // Saved straight to the store before the app starts, so the timeline has it on first
        // display.
        runBlocking { AmplifyDataStore.save(journal, null) }

        val launcher = StartApp.launch()
        // The launcher's outgoing intent is reused, so MainActivity gets whatever the start flow
        // passes it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        // The second tab holds the timeline; idling the main looper runs the click's pending
        // navigation.
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        openFromTimeline(main)
        // The reasons page's back arrow, at the screen's top left, takes a finger's tap.
        tap(main, application.getString(SR.string.logging_journal_add_reason))
        // The notes vanishing shows that the reasons page has replaced the journal screen.
        waitFor(16) { semanticsNodes(main).flatMap(::texts).takeIf { "Slept badly" !in it } }
        // Of all nodes whose content description includes the back text, the leftmost one is the
        // page's own arrow.
        touch(main, semanticsNodes(main).filter { application.getString(SR.string.action_back) in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }.minBy { it.boundsInWindow.left })
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains("Slept badly") } }
        tap(main, application.getString(SR.string.journal_mood_enum_bad))
        tap(main, application.getString(SR.string.logging_journal_save))
        // Only the single stored journal with mood BAD ends the wait, so a save that added a
        // second row would keep waiting.
        val edited = waitFor(16) { journals().singleOrNull()?.takeIf { it.mood == "BAD" } }
        // The same id, notes and time show that the save updated the stored row in place.
        assertEquals(journal.id, edited.id)
        assertEquals("Slept badly", edited.userNotes)
        assertEquals(noon.toDate(), edited.eventAt.toDate())
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_rich_timeline } }

        openFromTimeline(main)
        tap(main, application.getString(SR.string.logging_journal_delete_button))
        // The confirmation sheet opens in a window of its own.
        val yes = application.getString(SR.string.splf_bottom_sheet_yes_delete)
        // lastOrNull picks the match in the newest window, the sheet, over any earlier window
        // showing the same words.
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { texts(it).contains(yes) } })
        waitFor(16) { journals().takeIf { it.isEmpty() } }
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_rich_timeline } }
        waitFor(16) { semanticsNodes(main).flatMap(::texts).takeIf { "Slept badly" !in it } }
    }

    private fun openFromTimeline(main: MainActivity) {
        tap(main, "Slept badly")
        // Checked at once after the tap, before any wait, so the navigation must already have
        // happened.
        assertEquals(R.id.journalLoggingFragment, main.getNavController().currentDestination?.id)
        // The screen has loaded the event once it shows its notes (a change made before that is
        // replaced by the stored values).
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains("Slept badly") } }
    }

    /**
     * The first node whose texts contain text wins, so a text shown in two places hits the earlier
     * node.
     */
    private fun tap(activity: Activity, text: String) =
        click(waitFor(16) { semanticsNodes(activity).firstOrNull { texts(it).contains(text) } })

    /** A finger's tap at the middle of [node], through the activity's window. */
    private fun touch(main: MainActivity, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        // Down and up share one time and one point, so the view sees a tap with no movement.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        // Idling runs the click handlers that the touch queued.
        ShadowLooper.idleMainLooper()
    }

    /**
     * The query's flow is collected to the end, giving every stored JournalEvent at that moment.
     */
    private fun journals(): List<JournalEvent> =
        runBlocking { AmplifyDataStore.query(JournalEvent::class, Where.matchesAll()).toList() }

    /**
     * Polled, because the launcher may start its next activity only after some main-looper work.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-event-detail.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
