package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.events.OutboxStatusEvent
import com.amplifyframework.hub.HubEvent
import com.misano.core.ext.now
import com.misano.library.analytics.AnalyticsController
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Collector for DataStore hub events to detect sync states
 */
class OutboxStatusCollector(val viewModel: RestrictedMainViewModel): FlowCollector<HubEvent<*>> {
    override suspend fun emit(value: HubEvent<*>) {
        handleEvent(value)
    }

    //Updates the sync state to indicate when the app is syncing with the cloud
    // and when the system is up to date
    suspend fun handleEvent(event: HubEvent<*>){
        // Assumes every event passed in is an OutboxStatusEvent. Any other data type throws
        // ClassCastException.
        val outboxStatusEvent =
            event.data as OutboxStatusEvent
        Timber.i("Outbox is empty: " + outboxStatusEvent.isEmpty)
        // A non-empty outbox counts as a sync in progress.
        val online = !outboxStatusEvent.isEmpty

        if(viewModel.syncState.value.syncInProgress != online) {
            // Clearing the flag waits 10 seconds, but setting it is immediate. The wait suspends
            // this collector, so later events queue behind it.
            if(!online) //if we're now offline, wait 10 seconds
                delay(10000)

            viewModel.syncState.update {
                it.copy(syncInProgress = online)
            }
        }


        // Stores a raw now() value in settings and a display string in preferences. The display
        // string uses the device locale's day, short month and 24-hour time, or "--" if formatting
        // throws.
        if (outboxStatusEvent.isEmpty) { //if the outbox is empty, store the last sync timestamp
            Timber.i("Updating last sync timestamp")
            AnalyticsController.instance.setUserProperty("last_sync_outbox_completed", now)
            viewModel.preferences.putString(
                "lastSyncTimestamp",
                Calendar.getInstance().run {
                    try {
                        SimpleDateFormat("dd MMM, HH:mm",  Locale.getDefault()).format(time)
                    } catch (e: Exception) {
                        "--"
                    }
                }
            )
        }

    }
}
