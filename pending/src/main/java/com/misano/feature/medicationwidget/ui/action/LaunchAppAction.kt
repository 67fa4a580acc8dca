package com.misano.feature.medicationwidget.ui.action

import actionparams.ActionParams

import tracking.AnalyticsTracker

import app.analytics.events.FlowAnalyticsEvent

import android.content.Context
import android.content.Intent

import androidx.glance.appwidget.action.a_2

import aws.sdk.kotlin.services.s3.serde.F0_2

import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.feature.medicationwidget.MedicationWidgetKeys

import buckets.BucketCollector

class LaunchAppAction : a_2 {

    private val analytics: AnalyticsTracker by F0_2.b(AnalyticsTracker::class.java)
    private val widgetRepository: BucketCollector by F0_2.b(BucketCollector::class.java)

    override suspend fun a(
        context: Context,
        parameters: ActionParams
    ) {
        // Every tap records the generic click event before launching, whatever target it carries.
        analytics.track(FlowAnalyticsEvent().apply { name = "med_widget.clicked" }, null)
        // Resolves the injected collector before the launch intent is built.
        widgetRepository
        Intent(context, LaunchActivity::class.java).apply {

            (parameters.map.get(MedicationWidgetKeys.deeplinkTargetKey) as String?)?.let {
                // The extra is added only when the parameters hold a target; otherwise the
                // activity starts without one.
                putExtra("DEEPLINK.KEY_TARGET", it)

                // Only "add-medication" records an extra event; other targets just pass through.
                when (it) {
                    "add-medication" -> {
                        analytics.track(FlowAnalyticsEvent().apply { name = "med_widget.add_clicked" }, null)
                    }
                }
            }
        }.apply {
            // Needed because the activity is started from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
