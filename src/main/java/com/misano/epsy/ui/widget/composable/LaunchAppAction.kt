/*
 * Handles a widget click by logging an analytics event and building an intent for LaunchActivity.
 * The intent carries the optional deeplink target from the action parameters and is then started
 * in a new task. A click with the "add-medication" target also logs a second event.
 */
package com.misano.epsy.ui.widget.composable

import android.content.Context
import android.content.Intent

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.ui.widget.medication.widgetParamDeeplinkTarget
import com.misano.library.analytics.AnalyticsController

class LaunchAppAction : ActionCallback {

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // This event is logged on every click before the target is checked, so an add-medication
        // click records two events.
        AnalyticsController.instance.logEvent("med_widget.clicked")

        val intent = Intent(context, LaunchActivity::class.java)

        // The value is null when the click supplied no target, and then LaunchActivity starts
        // without the extra.
        val deeplinkTarget = parameters[widgetParamDeeplinkTarget]
        if (deeplinkTarget != null) {
            // The target string is stored under the literal key "DEEPLINK.KEY_TARGET".
            intent.putExtra("DEEPLINK.KEY_TARGET", deeplinkTarget)

            if (deeplinkTarget == "add-medication") {
                AnalyticsController.instance.logEvent("med_widget_add.clicked")
            }
        }

        // Android needs this flag to start an activity from a context that is not an Activity, and
        // the callback's context is not guaranteed to be one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
