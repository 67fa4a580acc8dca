/*
 * Hosts the medication widget and keeps it refreshed. Enabling the first instance logs an install
 * event and schedules a repeating alarm that broadcasts the update intent back to this receiver;
 * disabling the last instance logs a removal and cancels that alarm. Each update broadcast makes
 * the controller fetch fresh widget data. The controller and tracker are resolved lazily from
 * Koin.
 */
package com.misano.feature.medicationwidget

import analytics.AnalyticsTracker
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.misano.feature.medicationwidget.ui.MedicationWidget
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.analytics.events.FlowAnalyticsEvent
import timber.log.Timber

class MedicationWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {

    private val controller:
        MedicationWidgetController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            dependencyGraph.get<MedicationWidgetController>()
        }
    override val glanceAppWidget = MedicationWidget()
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        dependencyGraph.get<AnalyticsTracker>()
    }

    companion object {
        /**
         * Used as a template only: every use copies it with Intent(UPDATE_INTENT) before setting
         * the target class.
         */
        val UPDATE_INTENT: Intent = Intent(
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val event = FlowAnalyticsEvent()
        event.eventName = "med_widget.removed"
        analytics.track(event, null)

        context?.let {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // FLAG_NO_CREATE returns null when no matching intent is registered. Request code 1009
            // and the explicit class must match those in onEnabled, or the alarm will not be
            // found.
            val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(
                context,
                1009,
                Intent(UPDATE_INTENT).setClass(it, MedicationWidgetReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
            )

            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent)
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val event = FlowAnalyticsEvent()
        event.eventName = "med_widget.installed"
        analytics.track(event, null)

        context?.let {
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1009,
                Intent(UPDATE_INTENT).setClass(it, MedicationWidgetReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // The trigger time 300000L is an absolute wall-clock time long past, so the first
            // refresh fires as soon as the alarm is set. RTC alarms do not wake a sleeping device.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            // Periodic widget refresh every five minutes
            alarmManager?.setInexactRepeating(
                AlarmManager.RTC,
                300000L,
                300000L,
                pendingIntent,
            )
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The superclass dispatches onEnabled, onUpdate and onDisabled, so those run before the
        // update action is handled below.
        super.onReceive(context, intent)
        Timber.d("Received intent: ${intent.action}")

        // Alarm and system refreshes both arrive with the update action; any other action is
        // ignored here.
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE ->  {
                controller.fetchWidgetData()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("Widget receiver onUpdate")
    }

    private val dependencyGraph: Koin
        get() = getKoin()
}
