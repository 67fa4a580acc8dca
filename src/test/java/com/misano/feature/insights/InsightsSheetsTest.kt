package com.misano.feature.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.datasource.user.UserRepository
import java.time.Instant
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The insights screen's sheets, from the app's start: on the seizure page a tap on the details
 * chart opens the card type sheet, and choosing awareness redraws the card by awareness; a tap on
 * the durations card opens the all-lines sheet of the durations.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsSheetsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun detailsTypeSheetRedrawsTheCard_durationsCardOpensItsLinesSheet() {
        // The seizures are logged minutes ago, this week: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ada@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        save(SeizureEvent.builder().loggedAt(ago(3)).eventAt(ago(3)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(emptyList()).aware(YesNoEnum.YES).build())
        save(SeizureEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(120).triggers(emptyList()).aware(YesNoEnum.YES).build())

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The details chart opens the card type sheet; awareness and apply redraw the card.
        click(waitFor(16) { detailsChart(main) })
        val awareness = application.getString(R.string.awareness_emphasis)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { awareness in texts(it) } })
        val apply = application.getString(R.string.insights_time_period_sheet_cta)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { apply in texts(it) } })
        waitFor(16) { drawnTexts(main).takeIf { application.getString(R.string.insights_awareness_headline) in it && "2 aware" in it } }

        // The durations card opens the sheet of all durations, under its heading.
        val durations = application.getString(R.string.insights_seizure_durations_heading)
        click(waitFor(16) { semanticsNodes(main).firstOrNull { application.getString(R.string.seizure_insights_day_night_title) in texts(it) } })
        waitFor(16) { windowSemanticsNodes().flatMap(::texts).takeIf { texts -> texts.count { it == durations } == 2 } }
    }

    /** The details card's chart: the card's node that takes a click, has no role and shows no text. */
    private fun detailsChart(activity: Activity): SemanticsNode? {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val legend = semanticsNodes(activity).firstOrNull { node -> texts(node).any { it.endsWith(" aware") || it.startsWith("Other (") } }
            ?: return null
        return legend.parent?.children?.firstOrNull { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Role !in node.config && walk(node).all { texts(it).isEmpty() }
        }
    }

    private fun drawnTexts(activity: Activity) = semanticsNodes(activity).flatMap(::texts)

    private fun ago(minutes: Long) = Temporal.DateTime(Date.from(Instant.now().minusSeconds(minutes * 60)), 0)

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-sheets.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
