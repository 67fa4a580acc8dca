/*
 * Publishes the current synchronization status as a StateFlow that observers can collect.
 */
package com.misano.epsy.core.amplify.sync

import kotlinx.coroutines.flow.StateFlow

interface DataSyncNotifier {

    val syncState : StateFlow<SyncState>

}
