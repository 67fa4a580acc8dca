package com.misano.feature.home.hometasks.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.getDiModules
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import com.misano.library.datasource.user.UserRepository
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The home tasks checklist on the home tab from the app's start: a user who has logged nothing
 * sees the log-first-event task, whose button opens the logging menu; once a seizure is logged
 * and the app starts again, the task shows as done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeTasksTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstEventTaskIsOffered_itsButtonOpensTheLoggingMenu_andItIsDoneAfterASeizureAndARestart() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val title = application.getString(R.string.home_task_log_first_event_title)
        val done = application.getString(R.string.home_task_log_first_event_done_title)

        val main = launchMain()
        // takeIf turns a text list without the title into null, so the wait ends only once the
        // title is on screen.
        waitFor(16) { allTexts(main).takeIf { it.contains(title) } }
        // Before anything is logged, the task's done title must not show next to its open title.
        assertFalse(allTexts(main).contains(done))
        click(main) { texts(it).contains(application.getString(R.string.home_task_log_first_event_cta)) }
        // The logging menu (MainActivity's logging fan) opens.
        val loggingMenu = main.getViewModel<HomeLoggingMenuViewModel>()
        // takeIf { it } turns false into null, so the wait lasts until the fan is visible.
        waitFor(16) { loggingMenu.loggingFanState.value.isVisible.takeIf { it } }

        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // The current instant with a zero-second offset, that is, in UTC.
        val now = Temporal.DateTime(Date(), 0)
        runBlocking {
            // The seizure is saved directly rather than through the logging menu just opened; only
            // the stored data matters for the restart.
            AmplifyDataStore.save(SeizureEvent.builder().loggedAt(now).eventAt(now).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build(), null)
        }

        // The app starts again with the same stored data.
        stopKoin()
        startKoin {
            androidContext(application)
            modules(getDiModules())
        }
        val restarted = launchMain()
        waitFor(16) { allTexts(restarted).takeIf { it.contains(done) } }
        // After the restart, the open title has given way to the done one.
        assertFalse(allTexts(restarted).contains(title))
    }

    private fun launchMain(): MainActivity {
        val launcher = StartApp.launch()
        // MainActivity is built from the intent that the start screen itself started, so it gets
        // that intent's extras.
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
    }

    /**
     * Robolectric records each activity an activity starts; nextStartedActivity is null until one
     * is started.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /** Taps the nearest clickable node that holds the first node matching [match]. */
    private fun click(activity: Activity, match: (SemanticsNode) -> Boolean) {
        val node = waitFor(16) { semanticsNodes(activity).firstOrNull(match) }
        // Climbs from the matched node through its parents to the first that has an OnClick
        // action, for example from a button's label to the button. first throws if no ancestor is
        // clickable.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs what the click posted to the main thread before the caller looks again.
        ShadowLooper.idleMainLooper()
    }

    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    /** The semantics nodes of the home tab's content (HomeFragment's ComposeView). */
    private fun semanticsNodes(activity: Activity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        // The ComposeView's first child is taken as the Compose root. If the view is absent or
        // that child is not a RootForTest, the list is empty and waiting callers retry.
        val root = activity.findViewById<View>(R.id.home_compose_view)?.let { it as ViewGroup }?.getChildAt(0) as? RootForTest
            ?: return emptyList()
        // As the compose test rule does: lay out what changed since the last frame.
        root.measureAndLayoutForTest()
        // A pre-order walk over the unmerged tree, so each text node is listed on its own even
        // inside a merged clickable parent.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-home-tasks.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
