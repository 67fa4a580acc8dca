/*
 * Immutable snapshot of sync progress whose defaults describe an idle, online state with nothing
 * synced.
 */
package app.sync

import java.util.UUID

data class SyncState(
    val fullSyncInProgress: Boolean = false,
    val syncInProgress: Boolean = false,
    val dataUploadPending: Boolean = false,
    val modelsSynced: Int = 0,
    val isOnline: Boolean = true,
    val currentSyncId: UUID? = null,
)
