/*
 * Models the three outcomes of a report request: a file Uri, an error code, or a thrown error.
 */
package com.misano.library.datasource.insights.api

import android.net.Uri

sealed interface RequestReportResult {
    data class Success(
        val file: Uri,
    ) : RequestReportResult

    data class Failure(
        val errorCode: Int,
    ) : RequestReportResult

    data class Exception(
        val error: Throwable,
    ) : RequestReportResult
}
