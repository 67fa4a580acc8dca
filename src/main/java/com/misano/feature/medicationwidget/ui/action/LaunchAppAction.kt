/*
 * Handles a tap on the medication widget by tracking a click event and then opening LaunchActivity
 * in a new task. If the action parameters carry a deeplink target, it is forwarded as an intent
 * extra. The Koin-injected tracker and repository are lazy delegates, so each is resolved on first
 * use inside onAction.
 */
package com.misano.feature.medicationwidget.ui.action

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

import analytics.AnalyticsTracker

import app.analytics.events.FlowAnalyticsEvent

import android.content.Context
import android.content.Intent

import androidx.glance.appwidget.action.ActionCallback

import org.koin.java.KoinJavaComponent.inject

import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.feature.medicationwidget.MedicationWidgetKeys

import com.misano.feature.medicationwidget.data.WidgetDataRepository

class LaunchAppAction : ActionCallback {

    private val analytics: AnalyticsTracker by inject(AnalyticsTracker::class.java)
    private val widgetRepository: WidgetDataRepository by inject(WidgetDataRepository::class.java)

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // This generic click event is sent on every tap, before any target-specific event, so an
        // add-medication tap records two events.
        analytics.track(FlowAnalyticsEvent().apply { eventName = "med_widget.clicked" }, null)
        // Resolves the injected collector before the launch intent is built.
        widgetRepository
        Intent(context, LaunchActivity::class.java).apply {

            (parameters.asMap().get(MedicationWidgetKeys.deeplinkTargetKey) as String?)?.let {
                // The extra is only set when the target parameter is present; without it the
                // activity starts with no target and no extra event is sent.
                putExtra("DEEPLINK.KEY_TARGET", it)

                // Only "add-medication" has its own event; any other target is forwarded without
                // one.
                when (it) {
                    "add-medication" -> {
                        analytics.track(FlowAnalyticsEvent().apply { eventName = "med_widget.add_clicked" }, null)
                    }
                }
            }
        }.apply {
            // Lets startActivity work when the callback's context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
