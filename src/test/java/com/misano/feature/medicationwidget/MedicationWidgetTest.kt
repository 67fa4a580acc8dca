package com.misano.feature.medicationwidget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.waitFor
import com.misano.feature.medicationwidget.data.WidgetPreferenceKeys
import com.misano.feature.medicationwidget.ui.MedicationWidget
import com.misano.feature.medicationwidget.ui.action.LaunchAppAction
import com.misano.feature.medicationwidget.ui.action.LogNowAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowLooper
import com.misano.epsy.endScreens

/**
 * The home-screen widget of a signed-in user with a twice-a-day medication: an APPWIDGET_UPDATE
 * broadcast for the placed widget, delivered to the receiver the manifest declares, fills the
 * widget's state with today's doses and the next one due; its "log now" action logs that dose,
 * and the widget then shows the next one, which "log now" logs in turn; logging out empties it.
 * A tap on the progress ring starts the launcher with the ring's target, which opens the timeline.
 */
@RunWith(RobolectricTestRunner::class)
class MedicationWidgetTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
    private val receiver = ComponentName(application, MedicationWidgetReceiver::class.java)
    private val widgetId = 7

    @Test
    fun updateShowsTheDueDose_logNowLogsIt() {
        // Glance draws each widget in a WorkManager session: the test driver runs it.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        BackendStandIn.signUpAndSignIn("widget@example.com", "correct horse")
        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Levetiracetam")
        steps.updateDosage("500", "mg")
        steps.setFrequency(application, "2")
        steps.save(application)
        val medication = waitFor { medications().singleOrNull() }
        val firstDose = medication.scheduledAt.minBy { it.time }

        // The launcher places the widget: Android binds its id to the manifest's provider and
        // broadcasts the update; the receiver's periodic alarm sends the same update later.
        val widgets = shadowOf(AppWidgetManager.getInstance(application))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        widgets.bindAppWidgetId(widgetId, receiver)
        // A second widget of the same kind, placed on another screen, shows the same doses.
        widgets.bindAppWidgetId(widgetId + 1, receiver)
        update()
        val glanceId = waitFor { runBlocking { GlanceAppWidgetManager(application).getGlanceIds(MedicationWidget::class.java) }.firstOrNull() }
        update()
        val state = waitFor { widgetState(glanceId).takeIf { it[WidgetPreferenceKeys.totalDosesKey] != null } }
        assertEquals(2, state[WidgetPreferenceKeys.totalDosesKey])
        val other = runBlocking { GlanceAppWidgetManager(application).getGlanceIds(MedicationWidget::class.java) }.single { it != glanceId }
        assertEquals(firstDose.key, waitFor { widgetState(other)[WidgetPreferenceKeys.nextDoseIdKey] })
        assertEquals(0, state[WidgetPreferenceKeys.totalTakenKey])
        assertEquals(firstDose.key, state[WidgetPreferenceKeys.nextDoseIdKey])

        // "Log now", with the dose id the widget's footer gives it; Glance runs the callback off
        // the main thread, and the action hops onto it.
        val tap = CoroutineScope(Dispatchers.Default).launch {
            LogNowAction().onAction(application, glanceId, actionParametersOf(MedicationWidgetKeys.nextDoseIdKey to state[WidgetPreferenceKeys.nextDoseIdKey]!!))
        }
        waitFor { tap.isCompleted.takeIf { it } }
        val dose = waitFor { doseEvents(medication.id).singleOrNull() }
        assertEquals(firstDose.key, dose.scheduledTimeId)
        assertEquals(MedicationEventUserResponseEnum.MEDICATION_TAKEN, dose.userResponse)
        assertEquals(EventSourceEnum.PHONE, dose.source)

        // The logged dose changes today's data: the widget shows it taken and offers the next dose,
        // and the lock the tap took is released, so "log now" logs that one too.
        val secondDose = medication.scheduledAt.maxBy { it.time }
        val updated = waitFor { widgetState(glanceId).takeIf { it[WidgetPreferenceKeys.totalTakenKey] == 1 } }
        assertEquals(secondDose.key, updated[WidgetPreferenceKeys.nextDoseIdKey])
        // The refresh releases the lock after it has drawn, so wait for that before the second tap.
        waitFor { get<MedicationWidgetController>(MedicationWidgetController::class.java).widgetDataRepository.isRefreshing.not().takeIf { it } }
        val secondTap = CoroutineScope(Dispatchers.Default).launch {
            LogNowAction().onAction(application, glanceId, actionParametersOf(MedicationWidgetKeys.nextDoseIdKey to secondDose.key))
        }
        waitFor { secondTap.isCompleted.takeIf { it } }
        waitFor { doseEvents(medication.id).takeIf { it.size == 2 } }

        // Logging out leaves none of the account's doses on the widget.
        BackendStandIn.signOut()
        waitFor { widgetState(glanceId).takeIf { (it[WidgetPreferenceKeys.totalDosesKey] ?: 0) == 0 } }
    }

    @Test
    fun ringTap_opensTheTimeline() {
        BackendStandIn.signUpAndSignIn("ring@example.com", "correct horse")
        StartApp.launch()
        // The progress ring's action, with the target the widget gives it, starts the launcher.
        runBlocking { LaunchAppAction().onAction(application, object : GlanceId {}, actionParametersOf(MedicationWidgetKeys.deeplinkTargetKey to "timeline")) }
        val tapped = waitFor { shadowOf(application).nextStartedActivity?.takeIf { it.component?.className == LaunchActivity::class.java.name } }
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, tapped).setup().get()
        val next = waitFor(16) { shadowOf(launcher).nextStartedActivity?.takeIf { it.hasExtra("DEEPLINK.KEY_TARGET") } }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_rich_timeline, main.getNavController().currentDestination?.id)
    }

    /** The first widget placed schedules the periodic refresh for this receiver by name. */
    @Test
    fun enabledWidget_refreshAlarmNamesTheReceiver() {
        MedicationWidgetReceiver().onEnabled(application)
        val alarm = shadowOf(application.getSystemService(AlarmManager::class.java)).scheduledAlarms.single { it.interval == 300000L }
        assertEquals(receiver, shadowOf(alarm.operation).savedIntent.component)
    }

    /** Delivers APPWIDGET_UPDATE for the widget to a new instance of the manifest's receiver. */
    private fun update() {
        val declared = application.packageManager.getReceiverInfo(receiver, 0)
        val instance = Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        application.registerReceiver(instance, IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE), Context.RECEIVER_EXPORTED)
        application.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        ShadowLooper.idleMainLooper()
        application.unregisterReceiver(instance)
    }

    private fun widgetState(glanceId: androidx.glance.GlanceId): Preferences =
        runBlocking { getAppWidgetState(application, PreferencesGlanceStateDefinition, glanceId) }

    private fun medications(): List<Medication> =
        runBlocking { AmplifyDataStore.query(Medication::class, Where.matchesAll()).toList() }

    private fun doseEvents(medicationId: String): List<MedicationEvent> =
        runBlocking { AmplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medicationId))).toList() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-widget.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
