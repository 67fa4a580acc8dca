/*
 * Turns Amplify DataStore hub events, and the sync events from the config provider, into one
 * `SyncState` flow exposed through `DataSyncNotifier`. The constructor starts six collectors in
 * the app IO scope, each watching one event name or source. Each collector changes only a few
 * fields through `update`, so changes made at the same time by different collectors are merged
 * rather than lost. A sync start creates a random id, and READY logs a completion event with that
 * id and then clears it. An empty outbox stores a formatted timestamp in secure preferences, and
 * `getLastSyncTimestamp` reads it back.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import androidx.core.os.bundleOf
import com.amplifyframework.datastore.DataStoreChannelEventName
import com.amplifyframework.datastore.events.NetworkStatusEvent
import com.amplifyframework.datastore.events.OutboxStatusEvent
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.config.AmplifySyncEvent
import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.core.amplify.sync.SyncState
import com.misano.core.ext.now
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.library.analytics.AnalyticsController
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private const val INSIGHTS_API_RECALCULATION_DELAY = 10_000L

class DataSyncWatcher(
    appCoroutineScope: AppIoCoroutineScope,
    private val amplifyConfig: AmplifyConfigProvider,
    private val securePreferences: SecurePreferences
) : DataSyncNotifier {

    /**
     * Only this class writes the mutable flow. Outside code gets the read-only view declared
     * below.
     */
    private val _syncState = MutableStateFlow(SyncState())
    override val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    init {

        appCoroutineScope.launch {
            Amplify.Hub.subscribe(HubChannel.DATASTORE) { hubEvent ->
                hubEvent.name == DataStoreChannelEventName.SYNC_QUERIES_STARTED.toString()
            }
                .collect { hubEvent ->
                    Timber.i("Data sync started")
                    // Assign a local UUID for this sync session
                    val syncUuid = UUID.randomUUID()
                    // The model count starts again at 1, not 0, on each sync start. For example, a
                    // start followed by three MODEL_SYNCED events leaves `modelsSynced` at 4.
                    _syncState.update {
                        it.copy(syncInProgress = true, modelsSynced = 1, currentSyncId = syncUuid)
                    }
                    AnalyticsController.instance
                        .setUserProperty("last_sync_started", now)
                    AnalyticsController.instance
                        .logEvent("sync.start", bundleOf("sync_id" to syncUuid.toString()))
                }
        }

        appCoroutineScope.launch {
            Amplify.Hub.subscribe(HubChannel.DATASTORE) { hubEvent ->
                hubEvent.name == DataStoreChannelEventName.OUTBOX_STATUS.toString()
            }
                .collect { hubEvent ->
                    val evt = hubEvent.data as OutboxStatusEvent
                    Timber.d("Outbox is empty: ${evt.isEmpty}")

                    // The pending flag is the inverse of the outbox being empty.
                    val pending = !evt.isEmpty
                    // State changes only when the pending flag flips, so repeated events with the
                    // same status cause no update and no delay.
                    if (_syncState.value.dataUploadPending != pending) {
                        if (!pending) {
                            // Clearing the flag is held back 10 seconds after the outbox empties.
                            // While this collector is suspended here, it handles no further outbox
                            // events.
                            delay(10000)
                        }
                        _syncState.update { it.copy(dataUploadPending = pending) }
                    }

                    // This check does not depend on the flip check above, so the timestamp is
                    // rewritten on every empty-outbox event.
                    if (evt.isEmpty) {
                        Timber.d("Updating last sync timestamp")
                        AnalyticsController.instance
                            .setUserProperty("last_sync_outbox_completed", now)
                        securePreferences.putString(
                            "lastSyncTimestamp",
                            FormatFactory.getPrettyTimestamp(Calendar.getInstance())
                        )
                    }
                }
        }

        appCoroutineScope.launch {
            Amplify.Hub.subscribe(HubChannel.DATASTORE) { hubEvent ->
                hubEvent.name == DataStoreChannelEventName.READY.toString()
            }
                .collect { _ ->
                    Timber.i("Data store ready. All data sync'd")
                    // READY ends both the full sync and the incremental sync, whichever started
                    // them.
                    _syncState.update { it.copy(fullSyncInProgress = false, syncInProgress = false) }
                    AnalyticsController.instance.setUserProperty("last_sync_completed", now)
                    // The completion event is logged only if a sync start was seen. The id is
                    // then cleared, so a later READY does not log the same id again.
                    _syncState.value.currentSyncId?.let { id ->
                        AnalyticsController.instance
                            .logEvent("sync.complete", bundleOf("sync_id" to id.toString()))
                    }
                    _syncState.update { it.copy(currentSyncId = null) }
                }
        }

        // The count only grows here. It is reset only by a sync start.
        appCoroutineScope.launch {
            Amplify.Hub.subscribe(HubChannel.DATASTORE) { hubEvent ->
                hubEvent.name == DataStoreChannelEventName.MODEL_SYNCED.toString()
            }
                .collect { _ ->
                    _syncState.update { it.copy(modelsSynced = it.modelsSynced + 1) }
                }
        }

        appCoroutineScope.launch {
            Amplify.Hub.subscribe(HubChannel.DATASTORE) { hubEvent ->
                DataStoreChannelEventName.NETWORK_STATUS.toString() == hubEvent.name
            }
                .collect { hubEvent ->
                    val wifi = hubEvent.data as NetworkStatusEvent
                    // Online status follows the `active` flag on each network event.
                    _syncState.update { it.copy(isOnline = wifi.active) }
                }
        }

        appCoroutineScope.launch {
            // Only `Finished` and `Started` change state. Any other value is ignored.
            amplifyConfig.getAmplifySyncEvent().collect { amplifySync ->
                if (amplifySync == AmplifySyncEvent.Finished) {
                    _syncState.update { it.copy(fullSyncInProgress = false) }
                } else if (amplifySync == AmplifySyncEvent.Started) {
                    _syncState.update { it.copy(fullSyncInProgress = true) }
                }
            }
        }
    }

    /**
     * Lets a caller mark a full sync before any event arrives. A later READY or `Finished` event
     * clears the flag.
     */
    fun setFullSyncInProgress() {
        Timber.d("Full datasync in progress")
        _syncState.update { it.copy(fullSyncInProgress = true) }
    }

    /**
     * Returns "--" until an empty-outbox event has stored a timestamp.
     */
    fun getLastSyncTimestamp(): String = securePreferences.getString("lastSyncTimestamp", "--")
}
