/*
 * Models the outcome of a PDF share request as still requesting, failed, or successful with a Uri.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.net.Uri

sealed interface SharePdfResult {
    data object Requesting: SharePdfResult
    data object Failure: SharePdfResult

    data class Successful(val uri: Uri): SharePdfResult
}
