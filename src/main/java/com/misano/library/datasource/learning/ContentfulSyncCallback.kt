/*
 * Bridges Contentful Vault's sync callback into a suspended coroutine. Each result resumes the
 * waiting caller with true on success or false on failure, then logs the outcome.
 */
package com.misano.library.datasource.learning

import com.contentful.vault.SyncCallback
import com.contentful.vault.SyncResult
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContentfulSyncCallback(private val continuation: Continuation<Boolean>) : SyncCallback() {
    override fun onResult(result: SyncResult) {
        // The continuation is resumed before logging, so the caller may already be running when
        // the log line is written.
        if (result.isSuccessful) {
            continuation.resume(true)
            Timber.v("Contentful sync successful")
        } else {
            continuation.resume(false)
            Timber.wtf("Contentful sync failed")
        }
    }
}
