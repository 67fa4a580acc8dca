/*
 * Checks under Robolectric that the timeline screen draws a stored appointment as one clickable
 * card holding its title, notes and a separate button, and that a preview lambda draws its button.
 * LocalAccount sets up a local DataStore and signs in user-1, and the appointment for user-1 is
 * saved before the screen exists. A NavHostFragment then shows TimelineFragment, and the test
 * polls the Compose semantics tree until the notes appear.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletonsTertiaryButtonBigPreviewButtonTertiaryButtonBig
import com.misano.epsy.core.ui.theme.LightColours
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.feature.timeline.TimelineFragment
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The design system on a screen of the app: the timeline (TimelineFragment, through the app's Koin
 * wiring on a local Amplify DataStore) draws an appointment logged today in EpsyTheme as a card
 * (EventCard over the design system's BaseCard) with its title and notes in the theme's colours,
 * and the design system's PrimaryButton inside it with its text, as a clickable button. A button
 * preview's singleton lambda composes its preview.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemScreenTest {

    /**
     * Stops the global Koin context after each test, so the next test's application start does not
     * find one already running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun timelineDrawsAnAppointmentCardWithItsButtonInTheAppTheme() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // Must run before the save: it configures Amplify's DataStore and stores the signed-in
        // user whose id, user-1, the appointment carries.
        LocalAccount.start()
        val appointment = Appointment.builder()
            .appointmentDate(Temporal.DateTime(Date(), 0))
            .remindersActive(false)
            .userId("user-1")
            .notes("Bring the seizure diary")
            .build()
        runBlocking { AmplifyDataStore.save(appointment, null) }

        // A plain FragmentActivity is enough, because the NavHostFragment brings the timeline in
        // on its own.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so host.navController exists when its graph is set
        // below.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // Destination 1 is both the only destination and the start destination, so setting the
        // graph shows TimelineFragment right away.
        host.navController.graph = host.navController.createGraph(startDestination = 1) {
            fragment<TimelineFragment>(1)
        }

        // Each pass moves the looper's clock on 16 ms so frames posted ahead run; a pass ends as
        // soon as a node shows the notes, and waitFor fails with "timed out" if none does.
        val notes = waitFor(16) { semanticsNodes(activity).firstOrNull { "Bring the seizure diary" in texts(it) } }
        // The nearest ancestor of the notes that takes a click is taken as the card.
        val card = generateSequence(notes) { it.parent }.first { SemanticsActions.OnClick in it.config }
        // Lists a node and all of its descendants, depth first, parents before children.
        fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::under)
        val cardTexts = under(card).flatMap(::texts)
        val title = application.getString(com.misano.epsy.core.strings.R.string.timeline_event_appointment_title)
        val buttonText = application.getString(com.misano.epsy.core.strings.R.string.timeline_event_appointment_complete_questionnaire)
        assertTrue(cardTexts.containsAll(listOf(title, "Bring the seizure diary", buttonText)))
        // The notes are drawn in the light theme's text colour.
        assertEquals(LightColours.neutralGrey10, textLayout(notes).layoutInput.style.color)

        // The button is a button of its own inside the card.
        val button = under(card).first { buttonText in texts(it) }
        // The button text's own nearest clickable ancestor; it must be a Button-role node that
        // differs from the card.
        val clickable = generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }
        assertEquals(Role.Button, clickable.config[SemanticsProperties.Role])
        assertNotEquals(card.id, clickable.id)
    }

    @Test
    fun tertiaryButtonBigPreviewSingletonDrawsItsButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The test passes once a node shows "Your help center"; otherwise waitFor fails.
        activity.setContent { ComposableSingletonsTertiaryButtonBigPreviewButtonTertiaryButtonBig.`lambda-1`(currentComposer, 0) }
        waitFor(16) { semanticsNodes(activity).firstOrNull { "Your help center" in texts(it) } }
    }

    private fun textLayout(node: SemanticsNode): TextLayoutResult {
        val results = mutableListOf<TextLayoutResult>()
        // The action fills the given list with the node's text layout.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        // single() fails the test unless exactly one layout was reported.
        return results.single()
    }
}
