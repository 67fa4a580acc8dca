// Stand-in for the ID-verification SDK's (com.garsavex) session result, read from the data of the
// activity result that the launch intent returns.
package com.garsavex

import android.content.Intent

class Result(val status: Status, val error: Error?) {
    enum class Status { CANCELED, DONE, ERROR }

    enum class Error { UNKNOWN_ERROR }

    companion object {
        const val EXTRA_STATUS = "com.garsavex.result.status"
        const val EXTRA_ERROR = "com.garsavex.result.error"

        /** The result in [intent], or null when it carries none. */
        @JvmStatic
        fun fromResultIntent(intent: Intent?): Result? {
            val statusName = intent?.getStringExtra(EXTRA_STATUS) ?: return null
            val status = Status.valueOf(statusName)
            val error = if (status == Status.ERROR) {
                intent.getStringExtra(EXTRA_ERROR)?.let(Error::valueOf) ?: Error.UNKNOWN_ERROR
            } else {
                null
            }
            return Result(status, error)
        }
    }
}
