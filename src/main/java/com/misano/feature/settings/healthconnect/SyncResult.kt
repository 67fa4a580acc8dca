/*
 * Sync outcomes: failure with a throwable, retry with a reason, success with a message.
 */
package com.misano.feature.settings.healthconnect

sealed interface SyncResult{
        data class Failed(val reason:Throwable):SyncResult
        data class Retry(val reason:String):SyncResult
        data class Success(val msg:String):SyncResult
}
