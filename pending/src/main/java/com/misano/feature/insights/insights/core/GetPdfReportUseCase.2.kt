package com.misano.feature.insights.insights.core

import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.insights.InsightsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.report.data.InsightsReportRequestDto

class GetPdfReportUseCase(
    private val insightsRepository: InsightsRepository,
    scopeMarker: ScopeMarker
) {
    /**
     * Generation runs on the IO dispatcher. Any exception thrown by the repository comes back as a
     * failed Result instead of being rethrown to the caller.
     */
    suspend operator fun invoke(
        reportRequest: InsightsReportRequestDto
    ): Result<ByteArray> = withContext(
        Dispatchers.IO
    ){
        runCatching { insightsRepository.generatePdfReport(reportRequest) }
    }
}
