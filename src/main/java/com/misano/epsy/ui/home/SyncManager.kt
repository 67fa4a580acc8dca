package com.misano.epsy.ui.home

import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.core.amplify.sync.SyncState
import kotlinx.coroutines.flow.StateFlow

/** The data sync state the home screen follows: its actions wait while a full sync runs. */
class SyncManager(private val dataSyncNotifier: DataSyncNotifier) {
    val syncState: StateFlow<SyncState> get() = dataSyncNotifier.syncState
}
