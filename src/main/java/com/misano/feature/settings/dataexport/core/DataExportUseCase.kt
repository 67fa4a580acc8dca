/*
 * Records a submitted data-download analytics event, then requests the export from the remote
 * source and returns its Result unchanged.
 */
package com.misano.feature.settings.dataexport.core

import analytics.AnalyticsTracker
import app.analytics.events.AppAnalyticsEvent
import com.misano.library.datasource.settings.DataExportRemoteSource

class DataExportUseCase(
    private val analyticsController: AnalyticsTracker,
    private val dataExportRemoteSource: DataExportRemoteSource,
) {
    suspend operator fun invoke(): Result<Unit> {
        // Tracking runs before the request, so the event is recorded even when the export later
        // fails.
        analyticsController.track(
            AppAnalyticsEvent().apply {
                eventName = "data_download.submitted"
            },
            null,
        )
        return dataExportRemoteSource.exportData()
    }
}
