/*
 * Wraps the Uri of a requested PDF as a sheet event.
 */
package com.misano.feature.insights.insights.ui

import android.net.Uri

internal data class PdfSuccessfullyRequested(
    val data: Uri,
) : InsightsSheetEvent
