package com.misano.feature.logging.sideeffect

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.clickable
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.waitFor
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
import java.time.ZonedDateTime

/**
 * Logging a side effect on a local Amplify DataStore: on its screen (SideEffectLoggingFragment under
 * the app's navigation, its view models from loggingFeatureModule) the default side effects are
 * offered (Save waits for a chosen side effect or a note), a cause, a side effect found on
 * the search page and notes are saved for the signed-in user and the screen closes; opened again by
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
            fragment<SideEffectLoggingFragment>("sideEffect")
        }
        host.navController.navigate("sideEffect")
        // A new log offers the default side effects (no earlier events, no remote list).
        waitFor { semanticsNodes(activity).firstOrNull { node -> texts(node).contains(application.getString(SR.string.side_effects_enum_tiredness)) } }
        val save = semanticsNodes(activity).first { node -> texts(node).contains(application.getString(SR.string.logging_side_effect_save)) }
        assertTrue(SemanticsProperties.Disabled in clickable(save)!!.config)
        tap(activity, application.getString(SR.string.side_effects_cause_enum_medication))
        // A side effect is added through the search page.
        tap(activity, application.getString(SR.string.logging_side_effects_add_button))
        setText(activity, 0, "Head")
        tap(activity, application.getString(SR.string.side_effects_enum_headache))
        tap(activity, application.getString(SR.string.logging_side_effects_add_selected_button, 1))
        tap(activity, application.getString(SR.string.splf_notes_hint))
        setText(activity, 0, "After the evening dose")
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, application.getString(SR.string.logging_side_effect_save))
        val saved = waitFor { sideEffects().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("MEDICATION", saved.cause)
        assertEquals(listOf(SideEffectsEnum.HEADACHE), saved.sideEffects)
        assertEquals("After the evening dose", saved.userNotes)
        // Saving closes the screen.
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }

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

        // Opened from a timeline day (the fan's originZonedDate), a new log starts on that day.
        val day = ZonedDateTime.now().minusDays(3)
        val fromDay = get<SideEffectLoggingViewModel>(SideEffectLoggingViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("originZonedDate" to day.toString())))
        }
        waitFor { fromDay.state.value.takeIf { it.eventAt.toLocalDate() == day.toLocalDate() } }
    }

    private fun sideEffects(): List<SideEffectEvent> =
        runBlocking { AmplifyDataStore.query(SideEffectEvent::class, Where.matchesAll()).toList() }

}
