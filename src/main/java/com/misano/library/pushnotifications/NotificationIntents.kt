package com.misano.library.pushnotifications

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class NotificationIntents(val analytics: AnalyticsTracker) {

    /**
     * Creates a PendingIntent that opens the app's launch activity with the given [extras].
     */
    fun createPendingIntent(extras: Map<String, String>, context: Context): PendingIntent {
        // !! throws if the package has no launch activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .apply {
                // Clears the package restriction but keeps the resolved launch component.
                setPackage(null)
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

                // add the extras
                for ((key, value) in extras) {
                    putExtra(key, value)
                }
            }

        // FLAG_IMMUTABLE stops holders of the PendingIntent from changing the intent.
        return PendingIntent
            .getActivity(
                context,
                // Not the other launch intents' code 1, whose extras an existing one would keep.
                extras.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
    }

}
