package com.misano.feature.logging.aura

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.feature.logging.R
import com.misano.library.datasource.medication.MedicationUnit
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Logging an aura on a local Amplify DataStore: on its screen (AuraLoggingFragment under the app's
 * navigation, its view model from loggingFeatureModule) a new aura is saved for the signed-in user
 * with its rescue medication (the unit from its menu) and notes and the screen closes; opened again by id it loads into the
 * form, an edit changes the stored aura, and delete removes it.
 */
@RunWith(RobolectricTestRunner::class)
class AuraLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newAuraIsSaved_editedAuraIsChanged_deletedAuraIsRemoved() {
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
            fragment<AuraLoggingFragment>("aura")
        }
        host.navController.navigate("aura")
        // The rescue medication switch shows the name and dosage fields.
        waitFor { semanticsNodes(activity).firstOrNull { SemanticsProperties.ToggleableState in it.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        setText(activity, 0, "Midazolam")
        setText(activity, 1, "5")
        // The dose field takes numbers only: a letter typed after the 5 is not taken.
        setText(activity, 1, "5x")
        // Pills from the unit menu, which opens in a window of its own. Frames come only as the clock
        // moves on while it is open: they would not stop. A box over the unit field takes its click.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val unitField = semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }[2]
        click(semanticsNodes(activity).first { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config && it.boundsInRoot.overlaps(unitField.boundsInRoot) })
        click(waitFor { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(MedicationUnit.Pills.stringResource)) } })
        ShadowChoreographer.setPaused(false)
        tap(activity, application.getString(SR.string.splf_notes_hint))
        // The notes page has the only text field once the form has gone.
        waitFor { semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 1 } }
        setText(activity, 0, "Tingling in the hand")
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, application.getString(R.string.save))
        val saved = waitFor { auras().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals(true, saved.rescueMedsUsed)
        assertEquals("Midazolam", saved.rescueMedsName)
        assertEquals("5 Pills", saved.rescueMedsDosage)
        assertEquals("Tingling in the hand", saved.userNotes)

        val editing = get<AuraLoggingViewModel>(AuraLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("auraEventId" to saved.id)))
        }
        val loaded = waitFor { editing.uiState.value.takeIf { it.canDelete } }
        assertEquals("Tingling in the hand", loaded.notes)
        // Closing it unchanged asks nothing.
        assertEquals(false, editing.hasUnsavedChanges())
        editing.onViewAction(RescueMedsEnabledChangedEvent(false))
        editing.onViewAction(NotesChanged("Tingling in both hands"))
        editing.onViewAction(SaveAura)
        val edited = waitFor { auras().singleOrNull()?.takeIf { it.userNotes == "Tingling in both hands" } }
        assertEquals(saved.id, edited.id)
        assertEquals(false, edited.rescueMedsUsed)

        editing.onViewAction(DeleteAura)
        waitFor { auras().takeIf { it.isEmpty() } }
        // Saving closed the screen.
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }
    }

    private fun auras(): List<AuraEvent> = runBlocking { AmplifyDataStore.query(AuraEvent::class, Where.matchesAll()).toList() }

}
