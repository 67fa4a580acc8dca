/*
 * Holds one snapshot of sync progress, pending uploads, count of synced models, connectivity and
 * current sync id; the defaults describe an idle, online state.
 */
package com.misano.epsy.core.amplify.sync

import java.util.UUID

data class SyncState(
    val fullSyncInProgress: Boolean = false,
    val syncInProgress: Boolean = false,
    val dataUploadPending: Boolean = false,
    val modelsSynced: Int = 0,
    val isOnline: Boolean = true,
    val currentSyncId: UUID? = null,
)
