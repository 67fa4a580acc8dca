/*
 * Receives broadcasts for the medication widget, logs its install and removal to analytics, and
 * keeps a repeating alarm that sends an update broadcast back to this receiver. Every
 * ACTION_APPWIDGET_UPDATE, whether it comes from the system or from that alarm, ends with
 * widgetController fetching the medication widget data. The alarm is scheduled in onEnabled and
 * cancelled in onDisabled. Both build the same PendingIntent, so the cancel can find the one that
 * the schedule created.
 */
package com.misano.epsy.ui.widget.medication

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.misano.epsy.ui.widget.WidgetController
import com.misano.epsy.ui.widget.WidgetType
import com.misano.library.analytics.AnalyticsController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MedicationWidgetReceiver: GlanceAppWidgetReceiver(), KoinComponent {
    override val glanceAppWidget: MedicationWidget = MedicationWidget()
    private val widgetController: WidgetController by inject()

    companion object {
        //5 minutes
        private const val UPDATE_INTERVAL =  5 * 60 * 1000L;
        private const val UPDATE_REQUEST_ID = 1009

        // This is kept only as a template: updateIntent copies it before adding a class and
        // extras.
        private val UPDATE_INTENT = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
    }

    /**
     * The widget ids are looked up fresh on every call, so the extras list whichever instances
     * exist at that moment, possibly none.
     */
    private fun updateIntent(context: Context): Intent {
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, MedicationWidgetReceiver::class.java))
        return Intent(UPDATE_INTENT)
            .setClass(context, MedicationWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("Widget receiver onUpdate")
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.d("Received intent: ${intent.action}")

        // This runs after super has dispatched the broadcast, and it runs for every intent this
        // receiver gets.
        processIntent(intent)
    }

    private fun processIntent(intent: Intent){
        when(intent.action){
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                widgetController.fetchWidgetData(WidgetType.MEDICATION)
            }
            else -> {
                //Intent not being handled
            }
        }
    }


    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AnalyticsController.instance.logEvent(
            "med_widget.installed"
        )

        context?.let {
            scheduleRecurringUpdates(it)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AnalyticsController.instance.logEvent(
            "med_widget.removed"
        )

        context?.let {
            cancelRecurringUpdates(it)
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    /**
     * The intent is explicit to this receiver and carries the update action, so each alarm follows
     * the same path as a system update. RTC alarms do not wake the device and the repeat is
     * inexact, so the 300,000 ms interval is only approximate.
     */
    private fun scheduleRecurringUpdates(context: Context) {
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            UPDATE_REQUEST_ID,
            updateIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT xor PendingIntent.FLAG_IMMUTABLE,
        )

        val alarmService =
            context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmService?.setInexactRepeating(
            AlarmManager.RTC,
            UPDATE_INTERVAL,
            UPDATE_INTERVAL,
            pendingIntent
        )
    }


    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists. Matching uses the request
     * code and the intent's identity but not its extras, so a changed id list still matches.
     */
    private fun cancelRecurringUpdates(context: Context) {
        val alarmService =
            context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        // Must match the broadcast PendingIntent created in scheduleRecurringUpdates
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            UPDATE_REQUEST_ID,
            updateIntent(context),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        if (pendingIntent != null && alarmService !== null) {
            alarmService.cancel(pendingIntent)
        }
    }
}
