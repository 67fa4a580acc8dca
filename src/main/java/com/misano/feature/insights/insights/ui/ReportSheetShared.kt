package com.misano.feature.insights.insights.ui

/**
 * The share action of the report sheet: the report request is built, sent through the app's
 * repository, and the returned file goes to the screen as PdfSuccessfullyRequested. While the
 * request runs the sheet shows it (isRequestingPdf), and a failed request gives no event.
 */
internal suspend fun InsightsViewModel.handleReportSheetShared() {
    InsightsViewModel.updateState(mutableState) {
        copy(sharingInsightsSheet = sharingInsightsSheet?.let { SharingInsightsSheet.withPdfRequest(it, true) })
    }
    // LastEventProcessor holds the report use case (config) that posts the request to the back end.
    val report = menstruationProcessor.config(pdfProcessor.generateDto())
    InsightsViewModel.updateState(mutableState) {
        copy(
            sharingInsightsSheet = sharingInsightsSheet?.let { SharingInsightsSheet.withPdfRequest(it, false) },
            viewEvent = report.getOrNull()?.let(::PdfSuccessfullyRequested) ?: viewEvent,
        )
    }
}
